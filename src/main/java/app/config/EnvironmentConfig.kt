package app.config

/**
 * Configuration of one environment: its Firebase, Adobe, security and general settings.
 * Open so that each environment can be declared as its own subclass.
 */
open class EnvironmentConfig(
    val firebaseConfig: FirebaseConfig,
    val adobeConfig: AdobeConfig,
    val securityConfig: SecurityConfig,
    val generalConfig: GeneralConfig
)
