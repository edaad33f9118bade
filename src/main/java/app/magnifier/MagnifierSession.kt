package app.magnifier

/** In-memory flags of the current process, like MagnifierState. */
object MagnifierSession {
    var tutorialShown: Boolean = false
    var active: Boolean = false
}
