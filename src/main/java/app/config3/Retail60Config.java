/*
 * Defines the Retail60 environment as a singleton built once at class initialization.
 * FirebaseConfig, AdobeConfig and SecurityConfig have their first flags on, and one host serves
 * the base URL and both OAuth endpoints. GeneralConfig gets the user-mob and rmb groups at /v5,
 * obr at /v3 and crd at /v1, with no mm or apply group and all three trailing booleans false.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class Retail60Config extends EnvironmentConfig {
    /**
     * The only instance; the private constructor blocks other instances from outside the class.
     */
    public static final Retail60Config INSTANCE = new Retail60Config();

    /**
     * The arguments equal Retail60CrdConfig's and, apart from the host, MrtConfig's; the Mm and
     * NoCrd variants differ from these by one group slot and one mask bit.
     */
    private Retail60Config() {
        super(
                new FirebaseConfig(true, ""),
                new AdobeConfig(true, "", false, "", false),
                new SecurityConfig(true, true),
                new GeneralConfig(
                        "https://mobile-retail60.apis.test.example",
                        (String) null,
                        (String) null,
                        (String) null,
                        (String) null,
                        "samplebank",
                        null,
                        0,
                        false,
                        false,
                        "https://mobile-retail60.apis.test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail60.apis.test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/samplebank/oauthRedirect",
                        "samplebank_uat",
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"),
                        null,
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"),
                        null,
                        null,
                        false,
                        false,
                        false,
                        // bitmask of the parameters left at their default values
                        16318686,
                        null
                )
        );
    }
}
