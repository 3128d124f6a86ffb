package app.environment

import android.content.Context
import app.common.AppConfig
import app.config.EnvironmentConfig

/**
 * Switches the app environment through AppConfig.
 */
class EnvironmentSwitcher(private val context: Context) {

    /**
     * Switch to a specific environment
     */
    fun switchEnvironment(environmentName: String, environmentConfig: EnvironmentConfig) {
        // All environment state lives in AppConfig. This class only forwards the held context and
        // the arguments.
        AppConfig.instance.applyEnvironmentConfig(context, environmentConfig, environmentName)
    }
}
