package app.power

/**
 * Both fields are var, so mutating an instance changes its equals and hashCode.
 */
data class PowerBean(var powerTitle: String, var powerState: Boolean = false)
