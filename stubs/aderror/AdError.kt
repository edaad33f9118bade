// Stand-in for the ad service's error: no ad here ever fails with one, so it carries nothing.
package aderror

class AdError
