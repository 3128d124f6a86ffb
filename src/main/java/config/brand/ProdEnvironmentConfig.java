/*
 * Builds the production environment configuration as a single shared object. It sets the retail
 * user, retail banking, OBR and CRD API groups and leaves retailMMApi null. Versions are /v5 for
 * retail user and retail banking, /v3 for OBR and /v1 for CRD. The Firebase, Adobe, security and
 * general blocks go to the EnvironmentConfig constructor in that order, and no value is computed
 * at run time.
 */
package config.brand;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Production environment configuration
 */
public final class ProdEnvironmentConfig extends EnvironmentConfig {

    /**
     * Created eagerly at class initialisation. Since the constructor is private, this is the one
     * instance callers can use.
     */
    public static final ProdEnvironmentConfig INSTANCE = new ProdEnvironmentConfig();

    /**
     * Private, so no other instance can exist.
     */
    private ProdEnvironmentConfig() {
        // Values are bound by position, so the trailing comments are the only record of which
        // parameter each fills. A reordering shifts every later argument, and same-typed values
        // can trade places without a compile error. Here retailMMApi is the only null among the
        // five ApiGroupConfig slots. The integer before the final null is a literal that nothing
        // here keeps in step with the other arguments.
        super(
                // Firebase Configuration
                new FirebaseConfig(
                        true, //isEnabled
                        "" // firebaseConfigUrl
                ),
                // Adobe Configuration
                new AdobeConfig(
                        true, // isEnabled
                        "YOUR_ADOBE_LAUNCH_ID", // adobeLaunchConfig
                        false, // cmpEnabled
                        "mob_kony_examplebank_", // namespace
                        false // csAppIdProd
                ),
                // Security Configuration
                new SecurityConfig(
                        true, // cmpEnabled
                        true // sslPinningEnabled
                ),
                // General Configuration
                new GeneralConfig(
                        "https://mobile-retail.apis.examplebank.example", // baseUrl
                        null, // devUrl
                        null, // retailUrl
                        null, // retailBankingUrl
                        null, // transferWiseRedirectUrl
                        "examplebank", // appName
                        null, // bioVersion
                        0, // retirementSchemesLimit
                        false, // chatbotEnabledAlpha
                        false, // disableInAppUpdate
                        "https://mobile-retail.apis.parentbank.example/apis/oauth-admin/v1/admin/", // baseDefaultTokenUrl
                        "https://mobile-retail.apis.parentbank.example/apis/oauth/v1/oauth2/auth", // baseAuthorisationUrl
                        "/openbanking/examplebank/oauthRedirect", // redirectUrl
                        "examplebank_prod", // awsEdssCreds
                        // retailApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-user-mob", // endpointUrl
                                "/v5" // versionNo
                        ),
                        // retailBankingApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb", // endpointUrl
                                "/v5" // versionNo
                        ),
                        // retailMMApi
                        null,
                        // retailOBRApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb-obr", // endpointUrl
                                "/v3" // versionNo
                        ),
                        // retailCRDApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb-crd", // endpointUrl
                                "/v1" // versionNo
                        ),
                        null, // ghalamApi
                        null, // sapiApi
                        false, // isTechDebtDuplicatePaymentsDisabled
                        false, // isTechDebtRetailCardsDisabled
                        false, // useNewUiForApplyAccount
                        16318686, // mask of the parameters left at their default values
                        null
                )
        );
    }
}
