/*
 * Fixed list of every drive mode, built once on first access.
 */
package app.location

object DriveModes {
    private val modesLazy = lazy {
        listOf(
            DriveMode.Smart, DriveMode.LeastTime, DriveMode.AvoidCongestion
        )
    }
    val modes get() = modesLazy.value
}
