// Stand-in for the ad service's error.
package aderror

class AdError(val code: Int, val message: String)
