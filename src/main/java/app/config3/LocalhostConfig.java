/*
 * Defines the localhost environment as a singleton built once at class initialization.
 * FirebaseConfig, AdobeConfig and SecurityConfig have their flags off, and GeneralConfig's base
 * URL is plain http on localhost. Only the base URL is local: the OAuth admin and auth URLs point
 * at a remote test host. It passes the user-mob and rmb groups at /v5, obr at /v3 and crd at /v1,
 * but no mm or apply group.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class LocalhostConfig extends EnvironmentConfig {
    /**
     * The only instance; the private constructor blocks other instances from outside the class.
     */
    public static final LocalhostConfig INSTANCE = new LocalhostConfig();

    /**
     * Compared with DevClusterConfig, the two booleans after the 0 are true here and the middle of
     * the three trailing booleans is false.
     */
    private LocalhostConfig() {
        super(
                new FirebaseConfig(false, ""),
                new AdobeConfig(false, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false),
                new SecurityConfig(false, false),
                new GeneralConfig(
                        "http://localhost",
                        (String) null,
                        (String) null,
                        (String) null,
                        (String) null,
                        "samplebank",
                        null,
                        0,
                        true,
                        true,
                        "https://mobile-retail74.apis.test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail74.apis.test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/samplebank/oauthRedirect",
                        "samplebank_uat",
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"),
                        null,
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"),
                        null,
                        null,
                        true,
                        false,
                        true,
                        // bitmask of the parameters left at their default values
                        5832926,
                        null
                )
        );
    }
}
