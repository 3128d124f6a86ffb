/*
 * Defines the dev-cluster environment as a singleton built once at class initialization. It hands
 * EnvironmentConfig a FirebaseConfig, AdobeConfig and SecurityConfig whose first flags are all
 * false, followed by a GeneralConfig. Its OAuth admin and auth URLs use a different host from its
 * base URL. Besides the user-mob, rmb, obr and crd groups, it passes an x-rmb-apply group at /v1,
 * and it sets all three booleans after the group slots to true.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class DevClusterConfig extends EnvironmentConfig {
    /**
     * The only instance; the private constructor keeps other code from creating more.
     */
    public static final DevClusterConfig INSTANCE = new DevClusterConfig();

    /**
     * The mask's own comment says it tracks defaulted parameters, so adding or removing a
     * GeneralConfig argument means revisiting the mask.
     */
    private DevClusterConfig() {
        super(
                new FirebaseConfig(false, ""),
                new AdobeConfig(false, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false),
                new SecurityConfig(false, false),
                new GeneralConfig(
                        "https://apidevcluster.example",
                        (String) null,
                        (String) null,
                        (String) null,
                        (String) null,
                        "samplebank",
                        null,
                        0,
                        false,
                        false,
                        "https://mobile-retail74.apis.test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail74.apis.test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/samplebank/oauthRedirect",
                        "samplebank_uat",
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"),
                        null,
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-apply", "/v1"),
                        null,
                        true,
                        true,
                        true,
                        // bitmask of the parameters left at their default values
                        1114334,
                        null
                )
        );
    }
}
