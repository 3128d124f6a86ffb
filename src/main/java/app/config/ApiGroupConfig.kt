package app.config

/**
 * API group and version configuration.
 */
data class ApiGroupConfig(
    val group: String = "",
    val version: String = ""
)
