/*
 * RetailMrt singleton EnvironmentConfig without the x-rmb-crd group, so its trailing GeneralConfig
 * integer is 16580830 instead of RetailMrtConfig's 16318686. The Firebase, Adobe and security
 * settings equal RetailMrtConfig's.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * No subclass and no external construction, which keeps INSTANCE unique.
 */
public final class RetailMrtBareConfig extends EnvironmentConfig {

    /**
     * Created once, eagerly, when the JVM initializes the class.
     */
    public static final RetailMrtBareConfig INSTANCE = new RetailMrtBareConfig();

    private RetailMrtBareConfig() {
        // The base URL and both OAuth URLs all use the retail-mrt host. The groups passed are
        // x-user-mob and x-rmb at /v5 and x-rmb-obr at /v3, and the remaining group slots are
        // null.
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
                        "https://retail-mrt.apis.group.example",
                        null,
                        null,
                        null,
                        null,
                        "brand",
                        null,
                        0,
                        false,
                        false,
                        "https://retail-mrt.apis.group.example/apis/oauth-admin/v1/admin/",
                        "https://retail-mrt.apis.group.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/brand/oauthRedirect",
                        "brand_uat",
                        new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"),
                        new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"),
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
