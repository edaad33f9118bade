package app.power

/**
 * Both fields are var, so mutating an instance changes its equals and hashCode.
 * Equality compares both fields, so two beans with the same title and state are equal.
 */
data class PowerBean(var title: String, var enabled: Boolean = false)
