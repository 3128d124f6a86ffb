/*
 * Supplies an EnvironmentConfig singleton for the retail60 test hosts with the same arguments as
 * Retail60Config. It sets the same API groups as Retail20AltConfig, with only the hostnames
 * changed.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final, and its constructor is private, so no other instance or subclass can exist.
 */
public final class Retail60AltConfig extends EnvironmentConfig {

    /**
     * Class initialization builds this once; the JVM guards that step, so concurrent first use
     * still yields one object.
     */
    public static final Retail60AltConfig INSTANCE = new Retail60AltConfig();

    private Retail60AltConfig() {
        // GeneralConfig takes its base URL from the brand-test host and both OAuth URLs from the
        // group-test host. x-user-mob and x-rmb are at /v5, x-rmb-obr at /v3 and x-rmb-crd at /v1,
        // followed by the integer 16318686.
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
