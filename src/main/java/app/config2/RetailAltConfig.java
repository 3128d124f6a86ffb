/*
 * Defines one fixed retail environment configuration, built eagerly as the static instance field
 * when the class initialises. It hands EnvironmentConfig four sub-configs: Firebase, Adobe,
 * security and general. The general part points at the mobile-retail API host, with its OAuth
 * admin and authorisation URLs, the coop redirect path and the coop_prod value. Its API groups are
 * user-mob and x-rmb on v5 and x-rmb-obr on v3, and the other group slots are null.
 */
package app.config2;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Alternative retail environment config.
 */
public final class RetailAltConfig extends EnvironmentConfig {
    // single instance
    public final static RetailAltConfig instance = new RetailAltConfig();

    /**
     * Private, so instance is the only object of this class and callers read
     * RetailAltConfig.instance.
     */
    private RetailAltConfig() {
        // GeneralConfig takes its arguments by position, so no slot may be moved or dropped.
        // RetailConfig differs only by filling the slot after x-rmb-obr with x-rmb-crd and by
        // passing 0xF900DE instead of 0xFD00DE as the trailing mask. When a slot here is filled or
        // emptied, that mask has to be updated to match.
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
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,

                    // mask of arguments left at their defaults
                    0xFD00DE,

                    null
            )
    );
    }
}
