/*
 * Builds the retail60 EnvironmentConfig singleton with five API groups, adding x-rmb-mm at /v1 to
 * the groups Retail60Config sets. Hosts, OAuth URLs and the Firebase, Adobe and security parts are
 * unchanged.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final, with a private constructor, so INSTANCE is the one object.
 */
public final class Retail60MmConfig extends EnvironmentConfig {

    /**
     * Constructed when the class initializes; the JVM runs that once, even under concurrent first
     * access.
     */
    public static final Retail60MmConfig INSTANCE = new Retail60MmConfig();

    private Retail60MmConfig() {
        // The third group slot now holds x-rmb-mm. The trailing integer is 16253150, the value
        // each config here passes whenever that group is present, rather than 16318686.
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
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-mm", "/v1"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"),
                        null,
                        null,
                        false,
                        false,
                        false,
                        16253150,
                        null
                )
        );
    }
}
