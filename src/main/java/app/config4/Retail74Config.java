/*
 * Defines the main retail74 test environment as one EnvironmentConfig singleton. It is the only
 * base variant here whose AdobeConfig gets non-empty strings in its second and fourth positions;
 * the Firebase and security parts equal those of the retail20 and retail60 configs.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final and privately constructed, leaving INSTANCE as the single object.
 */
public final class Retail74Config extends EnvironmentConfig {

    /**
     * Created once, during class initialization, guarded by the JVM's initialization lock.
     */
    public static final Retail74Config INSTANCE = new Retail74Config();

    private Retail74Config() {
        // Arguments are positional. GeneralConfig sets four API groups: x-user-mob and x-rmb at
        // /v5, x-rmb-obr at /v3 and x-rmb-crd at /v1, with 16318686 as the integer near the end.
        super(
                new FirebaseConfig(true, ""),

                new AdobeConfig(
                        true,
                        "ADOBE_LAUNCH_ENVIRONMENT_ID",
                        false,
                        "mob_kony_brand_",
                        false
                ),

                new SecurityConfig(true, true),

                new GeneralConfig(
                        "https://mobile-retail74.apis.brand-test.example",
                        null,
                        null,
                        null,
                        null,
                        "brand",
                        null,
                        0,
                        false,
                        false,
                        "https://mobile-retail74.apis.group-test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail74.apis.group-test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/brand/oauthRedirect",
                        "brand_uat",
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
                        16318686,
                        null
                )
        );
    }
}
