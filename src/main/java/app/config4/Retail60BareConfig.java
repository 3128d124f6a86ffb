/*
 * Retail60 counterpart of Retail20BareConfig: a singleton EnvironmentConfig whose GeneralConfig
 * drops the x-rmb-crd group and passes 16580830 as its trailing integer. Everything else equals
 * Retail60Config.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Cannot be subclassed or constructed from outside, which keeps INSTANCE unique.
 */
public final class Retail60BareConfig extends EnvironmentConfig {

    /**
     * Assigned during class initialization, so it exists before any static access returns.
     */
    public static final Retail60BareConfig INSTANCE = new Retail60BareConfig();

    private Retail60BareConfig() {
        // Both OAuth URLs point at the group-test host while the base URL uses brand-test. The
        // groups given are x-user-mob and x-rmb at /v5 and x-rmb-obr at /v3; the other group slots
        // are null.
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
