/*
 * Defines a singleton environment on the same host as Retail60Config, with identical arguments
 * except one: it passes an x-rmb-mm group at /v1 in the slot after the rmb group, which the other
 * Retail60 configs leave null. The remaining groups are user-mob and rmb at /v5, obr at /v3 and
 * crd at /v1.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class Retail60MmConfig extends EnvironmentConfig {
    /**
     * The only instance, created at class initialization; the constructor is private.
     */
    public static final Retail60MmConfig INSTANCE = new Retail60MmConfig();

    /**
     * The mask, 16253150, is 65536 below Retail60Config's 16318686, a single bit, matching the one
     * slot that now carries a group instead of null; removing the mm group again means restoring
     * that mask too.
     */
    private Retail60MmConfig() {
        super(
                new FirebaseConfig(true, ""),
                new AdobeConfig(true, "", false, "", false),
                new SecurityConfig(true, true),
                new GeneralConfig(
                        "https://mobile-retail60.apis.test.example",
                        (String) null,
                        (String) null,
                        (String) null,
                        (String) null,
                        "samplebank",
                        null,
                        0,
                        false,
                        false,
                        "https://mobile-retail60.apis.test.example/apis/oauth-admin/v1/admin/",
                        "https://mobile-retail60.apis.test.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/samplebank/oauthRedirect",
                        "samplebank_uat",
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
                        // bitmask of the parameters left at their default values
                        16253150,
                        null
                )
        );
    }
}
