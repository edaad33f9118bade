package app.power

/**
 * Equality compares both fields, so two beans with the same title and state are equal.
 */
data class PowerBean(var title: String, var enabled: Boolean)
