/*
 * Holds Adobe app settings, banner data source choice and analytics test-mode flag.
 */
package app.config

data class AdobeConfig(
    val adobeEnabled: Boolean,
    val adobeAppId: String,
    val bannerUseLocalDataSource: Boolean,
    val bannerBoxName: String,
    val useAnalyticsTestMode: Boolean
)
