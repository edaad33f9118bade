/*
 * Wraps a parsed list of travel plans as a single result.
 */
package app.power

data class TravelPlanBeanListData(val list: List<TravelPlanBean>)
