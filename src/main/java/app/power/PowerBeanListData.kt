/*
 * Holds a mutable list of PowerBean items parsed from a JSON array.
 */
package app.power

data class PowerBeanListData(val list: MutableList<PowerBean>)
