/*
 * One travel plan: a name and three day texts, all mutable.
 */
package app.power

data class TravelPlanBean(var planName: String, var day1: String, var day2: String, var day3: String)
