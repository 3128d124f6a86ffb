package app.config

/**
 * Configuration object for the general Application.
 */
data class GeneralConfig(
    val baseUrl: String = "",
    val rmbApiVersion: String = "",
    val rmbApiStack: String = "",
    val userApiVersion: String = "",
    val userApiStack: String = "",
    val theme: String = "",
    val versionName: String = "",
    val versionCode: Int = 1,
    val useLocalDataSource: Boolean = false,
    val useLocali18Data: Boolean = false,
    val oryProxyAdminBaseURL: String = "",
    val oryProxyPublicAuthURL: String = "",
    val appLinksPath: String = "",
    val productFlavor: String = "",
    val xUserAPI: ApiGroupConfig = ApiGroupConfig(),
    val xRMBAPI: ApiGroupConfig = ApiGroupConfig(),
    val xRMBMmAPI: ApiGroupConfig = ApiGroupConfig(),
    val xRMBObrAPI: ApiGroupConfig = ApiGroupConfig(),
    val xRMBWelveMexAPI: ApiGroupConfig = ApiGroupConfig(),
    val xRMBApplyAPI: ApiGroupConfig = ApiGroupConfig(),
    val emailOtpWhitelist: List<String> = emptyList(),
    val franchiseLocalStubData: Boolean = false,
    val franchiseMuleStubData: Boolean = false,
    val useLocalMobileContentData: Boolean = false
)
