/*
 * Defines one fixed retail environment configuration that targets the v4 API versions, built
 * eagerly as the static instance field when the class initialises. It supplies EnvironmentConfig
 * with Firebase, Adobe, security and general sub-configs that share their host, OAuth URLs,
 * redirect path and coop_prod value with the other retail configs. Only the user-mob and x-rmb
 * groups move to v4; x-rmb-obr stays on v3, and the other group slots are null.
 */
package app.config2;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Retail environment config using the v4 APIs.
 */
public final class RetailV4Config extends EnvironmentConfig {
    // single instance
    public final static RetailV4Config instance = new RetailV4Config();

    /**
     * Private constructor; RetailV4Config.instance is the single object of this class.
     */
    private RetailV4Config() {
        // This matches RetailAltConfig argument for argument except for the two /v4 version
        // strings. Because the same slots are filled, it passes the same 0xFD00DE mask. If a group
        // is added here, for example x-rmb-crd as RetailConfig does, the mask must change as it
        // does there. Arguments are positional, so their order must track the GeneralConfig
        // constructor.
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
                                "/v4"
                        ),
                        new ApiGroupConfig(
                                "/apis/retail-banking/x-rmb",
                                "/v4"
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
