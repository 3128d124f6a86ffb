/*
 * Defines one fixed retail environment configuration that adds the mobile money API group. It is
 * built eagerly as the static instance field on class initialisation and handed to
 * EnvironmentConfig as Firebase, Adobe, security and general sub-configs. Its Firebase, Adobe,
 * security and OAuth values match those of the other retail configs. Its API groups are user-mob
 * and x-rmb on v5, x-rmb-mm on v1, x-rmb-obr on v3 and x-rmb-crd on v1.
 */
package app.config2;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

/**
 * Retail environment config with the mobile money API.
 */
public final class RetailMobileMoneyConfig extends EnvironmentConfig {
    // single instance
    public final static RetailMobileMoneyConfig instance = new RetailMobileMoneyConfig();

    /**
     * Private, so callers always go through RetailMobileMoneyConfig.instance and no second copy
     * can be made.
     */
    private RetailMobileMoneyConfig() {
        // Of the four retail configs, this one fills the most group slots. It places x-rmb-mm on
        // v1 between x-rmb and x-rmb-obr and passes the mask 0xF800DE. RetailConfig differs only
        // by leaving that slot null and passing 0xF900DE, so adding or removing a group here means
        // changing the mask as well. The arguments are positional, so reordering them would feed
        // values into the wrong GeneralConfig parameters.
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
                    new ApiGroupConfig(
                            "/apis/retail-banking/x-rmb-mm",
                            "/v1"
                    ),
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
                    0xF800DE,

                    null
            )
    );
    }
}
