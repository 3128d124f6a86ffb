/*
 * Defines one fixed retail environment configuration, created eagerly as the static instance field
 * when the class initialises. It passes EnvironmentConfig Firebase, Adobe, security and general
 * sub-configs. The general part points at the mobile-retail API host, with its OAuth admin and
 * authorisation URLs, the coop redirect path and the coop_prod value. Its API groups are user-mob
 * and x-rmb on v5, x-rmb-obr on v3 and x-rmb-crd on v1, and the slot between x-rmb and x-rmb-obr
 * is left null.
 */
package app.config2;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Retail environment config.
 */
public final class RetailConfig extends EnvironmentConfig {
    // single instance
    public final static RetailConfig instance = new RetailConfig();

    /**
     * Private, so instance is the only object of this class and other code reads
     * RetailConfig.instance.
     */
    private RetailConfig() {
        // The GeneralConfig arguments are positional and must stay in this order. Compared with
        // RetailAltConfig, this supplies the x-rmb-crd group where that class passes null, and it
        // passes 0xF900DE rather than 0xFD00DE as the trailing mask. Filling or emptying any slot
        // means updating that mask to match.
        super(
            /*****************
             * Firebase Config
             *****************/
            new FirebaseConfig(
                    true,
                    ""
            ),
            /*****************
             * Adobe Config
             *****************/
            new AdobeConfig(
                    true,
                    "YOUR_ADOBE_ENVIRONMENT_ID",
                    false,
                    "mob_kony_",
                    false
            ),
            /*****************
             * App Security Config
             *****************/
            new SecurityConfig(
                    true,
                    true
            ),
            /*****************
             * General Config
             *****************/
            new GeneralConfig(
                    "https://mobile-retail.apis.bank.example",
                    null,
                    null,
                    null,
                    null,
                    "coop",
                    null,
                    0,
                    false,
                    false,
                    "https://mobile-retail.apis.bank.example/apis/oauth-admin/v1/admin/",
                    "https://mobile-retail.apis.bank.example/apis/oauth/v1/oauth2/auth",
                    "/openbanking/coop/oauthRedirect",
                    "coop_prod",
                    new ApiGroupConfig(
                            "/apis/retail-banking/x-user-mob",
                            "/v5"
                    ),
                    new ApiGroupConfig(
                            "/apis/retail-banking/x-rmb",
                            "/v5"
                    ),
                    null,
                    new ApiGroupConfig(
                            "/apis/retail-banking/x-rmb-obr",
                            "/v3"
                    ),
                    new ApiGroupConfig(
                            "/apis/retail-banking/x-rmb-crd",
                            "/v1"
                    ),
                    null,
                    null,
                    false,
                    false,
                    false,

                    // mask of arguments left at their defaults
                    0xF900DE,

                    null
            )
        );
    }
}
