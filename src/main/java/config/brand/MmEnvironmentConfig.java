/*
 * Builds the one environment configuration in this package that fills in all five API groups:
 * retail user, retail banking, MM, OBR and CRD. Each group is an endpoint path paired with a
 * version path. The object passes a Firebase, an Adobe, a security and a general configuration to
 * the EnvironmentConfig constructor, in that order. Nothing is computed at run time: every value
 * is a literal or null. Of the sibling configs here, only this one sets the retailMMApi slot.
 */
package config.brand;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * MM environment configuration
 */
public final class MmEnvironmentConfig extends EnvironmentConfig {
    /**
     * Created eagerly when the class is first initialised. Because the constructor is private,
     * this field is the only way outside code can reach an instance.
     */
    public static final MmEnvironmentConfig INSTANCE = new MmEnvironmentConfig();

    /**
     * Private, so no second copy can be built and all callers share INSTANCE.
     */
    private MmEnvironmentConfig() {
        // Every argument is positional, so the trailing comments are the only labels. Adding,
        // dropping or reordering a value shifts every later parameter, and a swap between values
        // of the same type still compiles. The Adobe block's cmpEnabled (false) and the security
        // block's cmpEnabled (true) are separate settings. The integer before the final null is
        // passed as given; nothing in this class derives it from the other arguments.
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
                                "/v5" // versionNo
                        ),
                        // retailBankingApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb", // endpointUrl
                                "/v5" // versionNo
                        ),
                        // retailMMApi ApiGroupConfig
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb-mm", // endpointUrl
                                "/v1" // versionNo
                        ),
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
                        16253150, // mask of the parameters left at their default values
                        null
                )
        );
    }
}
