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
) {
    /**
     * The form Java callers use: Kotlin's default-argument call with its mask (bit n set leaves argument n at its
     * default; such arguments come as null, 0 or false) and a trailing null.
     */
    constructor(
        baseUrl: String?, rmbApiVersion: String?, rmbApiStack: String?, userApiVersion: String?, userApiStack: String?,
        theme: String?, versionName: String?, versionCode: Int, useLocalDataSource: Boolean, useLocali18Data: Boolean,
        oryProxyAdminBaseURL: String?, oryProxyPublicAuthURL: String?, appLinksPath: String?, productFlavor: String?,
        xUserAPI: ApiGroupConfig?, xRMBAPI: ApiGroupConfig?, xRMBMmAPI: ApiGroupConfig?, xRMBObrAPI: ApiGroupConfig?,
        xRMBWelveMexAPI: ApiGroupConfig?, xRMBApplyAPI: ApiGroupConfig?, emailOtpWhitelist: List<String>?,
        franchiseLocalStubData: Boolean, franchiseMuleStubData: Boolean, useLocalMobileContentData: Boolean,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        baseUrl ?: "", rmbApiVersion ?: "", rmbApiStack ?: "", userApiVersion ?: "", userApiStack ?: "", theme ?: "",
        versionName ?: "", if (mask and (1 shl 7) != 0) 1 else versionCode, useLocalDataSource, useLocali18Data,
        oryProxyAdminBaseURL ?: "", oryProxyPublicAuthURL ?: "", appLinksPath ?: "", productFlavor ?: "",
        xUserAPI ?: ApiGroupConfig(), xRMBAPI ?: ApiGroupConfig(), xRMBMmAPI ?: ApiGroupConfig(),
        xRMBObrAPI ?: ApiGroupConfig(), xRMBWelveMexAPI ?: ApiGroupConfig(), xRMBApplyAPI ?: ApiGroupConfig(),
        emailOtpWhitelist ?: emptyList(), franchiseLocalStubData, franchiseMuleStubData, useLocalMobileContentData
    )
}
