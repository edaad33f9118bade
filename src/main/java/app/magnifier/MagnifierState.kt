/*
 * Holds one mutable started flag, initially false, shared across the process.
 */
package app.magnifier

object MagnifierState {

    var started: Boolean = false
}
