/*
 * Trip kinds paired with integer codes; WLAK maps to 1.
 */
package app.power

enum class TripType(val typeCode: Int) {
    WLAK(1)
}
