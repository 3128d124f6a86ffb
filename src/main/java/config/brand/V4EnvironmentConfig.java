/*
 * Builds the V4 environment configuration as a single shared object. It matches the OBR config
 * except for the retail user and retail banking groups, which use /v4 instead of /v5. OBR stays at
 * /v3, and the retailMMApi and retailCRDApi slots are null. The Firebase, Adobe, security and
 * general blocks are passed to EnvironmentConfig in that order.
 */
package config.brand;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * V4 environment configuration
 */
public final class V4EnvironmentConfig extends EnvironmentConfig {
    /**
     * Initialised once with the class. The private constructor leaves this field as the only
     * instance.
     */
    public static final V4EnvironmentConfig INSTANCE = new V4EnvironmentConfig();

    /**
     * Private, so all users share INSTANCE.
     */
    private V4EnvironmentConfig() {
        // Each argument is positional. Changing the order or count of values silently shifts every
        // later parameter, and mixed-up values of the same type still compile. Only the two
        // version paths of the first two ApiGroupConfig blocks set this config apart from the OBR
        // one. The integer before the last null is a literal that no code here recomputes.
        super(
                // Firebase Configuration
                new FirebaseConfig(
                        true, // isEnabled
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
                                "/v4" // versionNo
                        ),
                        // retailBankingApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb", // endpointUrl
                                "/v4" // versionNo
                        ),
                        null, // retailMMApi
                        // retailOBRApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb-obr", // endpointUrl
                                "/v3" // versionNo
                        ),
                        null, // retailCRDApi
                        null, // ghalamApi
                        null, // sapiApi
                        false, // isTechDebtDuplicatePaymentsDisabled
                        false, // isTechDebtRetailCardsDisabled
                        false, // useNewUiForApplyAccount
                        16580830, // mask of the parameters left at their default values
                        null
                )
        );
    }
}
