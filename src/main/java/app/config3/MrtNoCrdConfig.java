/*
 * Defines a singleton environment that matches MrtConfig in every argument except that it passes
 * null in the crd group slot. GeneralConfig therefore receives only the user-mob and rmb groups at
 * /v5 and obr at /v3, while the three sub-configs before it keep their first flags on.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class MrtNoCrdConfig extends EnvironmentConfig {
    /**
     * The only instance, created at class initialization; the constructor is private.
     */
    public static final MrtNoCrdConfig INSTANCE = new MrtNoCrdConfig();

    /**
     * The mask, 16580830, is 16318686 plus 262144, which is a single bit, and the crd slot is the
     * only argument that differs from MrtConfig; re-adding the group means revisiting both.
     */
    private MrtNoCrdConfig() {
        super(
                new FirebaseConfig(true, ""),
                new AdobeConfig(true, "", false, "", false),
                new SecurityConfig(true, true),
                new GeneralConfig(
                        "https://retail-mrt.apis.live.example",
                        (String) null,
                        (String) null,
                        (String) null,
                        (String) null,
                        "samplebank",
                        null,
                        0,
                        false,
                        false,
                        "https://retail-mrt.apis.live.example/apis/oauth-admin/v1/admin/",
                        "https://retail-mrt.apis.live.example/apis/oauth/v1/oauth2/auth",
                        "/openbanking/samplebank/oauthRedirect",
                        "samplebank_uat",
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
                        // bitmask of the parameters left at their default values
                        16580830,
                        null
                )
        );
    }
}
