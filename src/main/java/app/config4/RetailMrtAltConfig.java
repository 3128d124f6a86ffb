/*
 * Supplies the retail-mrt environment as an EnvironmentConfig singleton with the same arguments as
 * RetailMrtConfig. Unlike the retail20, retail60 and retail74 configs, its base URL and both OAuth
 * URLs share one host.
 */
package app.config4;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Final and privately constructed, so INSTANCE is the only object.
 */
public final class RetailMrtAltConfig extends EnvironmentConfig {

    /**
     * Built once at class initialization, under the JVM's initialization lock.
     */
    public static final RetailMrtAltConfig INSTANCE = new RetailMrtAltConfig();

    private RetailMrtAltConfig() {
        // GeneralConfig sets x-user-mob and x-rmb at /v5, x-rmb-obr at /v3 and x-rmb-crd at /v1,
        // with the third group slot null and 16318686 as the integer, exactly as Retail20AltConfig
        // does.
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
