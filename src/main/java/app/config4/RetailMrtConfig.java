/*
 * Defines the main retail-mrt environment as one EnvironmentConfig singleton, built from Firebase,
 * Adobe, security and general settings passed to the superclass in that order.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final and privately constructed, so INSTANCE is the only reachable object.
 */
public final class RetailMrtConfig extends EnvironmentConfig {

    /**
     * Eagerly constructed during class initialization, which the JVM runs once.
     */
    public static final RetailMrtConfig INSTANCE = new RetailMrtConfig();

    private RetailMrtConfig() {
        // All three URLs share the retail-mrt host. GeneralConfig sets x-user-mob and x-rmb at
        // /v5, x-rmb-obr at /v3 and x-rmb-crd at /v1, with 16318686 as the integer each config
        // here uses when x-rmb-crd is set without x-rmb-mm.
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
