/*
 * Retail60 singleton EnvironmentConfig that pins x-user-mob and x-rmb to /v4, keeps x-rmb-obr at
 * /v3 and leaves the other group slots null. It matches Retail20V4Config except for the hostnames.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final and privately constructed, so no caller can create a second instance.
 */
public final class Retail60V4BareConfig extends EnvironmentConfig {

    /**
     * Initialized eagerly and once, as part of JVM class initialization.
     */
    public static final Retail60V4BareConfig INSTANCE = new Retail60V4BareConfig();

    private Retail60V4BareConfig() {
        // Only the two /v4 versions differ from Retail60BareConfig. The trailing integer stays
        // 16580830, the value used by each config here without x-rmb-crd or x-rmb-mm. The base URL
        // is on brand-test and the OAuth URLs are on group-test.
        super(
                new FirebaseConfig(true, ""),

                new AdobeConfig(
                        true,
                        "",
                        false,
                        "",
                        false
                ),

                new SecurityConfig(true, true),

                new GeneralConfig(
                        "https://mobile-retail60.apis.brand-test.example",
                        null,
                        null,
                        null,
                        null,
                        "brand",
                        null,
                        0,
                        false,
                        false,
                        "https://mobile-retail60.apis.group-test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail60.apis.group-test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/brand/oauthRedirect",
                        "brand_uat",
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v4"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v4"),
                        null,
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"),
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        16580830,
                        null
                )
        );
    }
}
