/*
 * Location record with optional names, coordinates and an optional error code.
 */
package app.location

import java.math.BigDecimal

data class LocationInfo(val name: String?, val address: String?, val city: String?,
                        val latitude: Double,
                        val longitude: Double,
                        val errorCode: Int?
) {
    /**
     * BigDecimal(Double) prints each coordinate's exact binary value, so many more digits appear
     * than were stored.
     */
    override fun toString(): String {
        return "locationName:$name, address: $address, city:$city, latitude:${BigDecimal(latitude)}, longitude:${BigDecimal(longitude)}"
    }
}
