// Stand-in for the remote config service, which cannot be had here: a query fetches nothing.
package query

class ConfigQuery private constructor() {
    fun query() {}

    companion object {
        private val config = ConfigQuery()

        fun getInstance(): ConfigQuery = config
    }
}
