/*
 * Fixed settings for the lendertest host: user-mob and x-rmb at /v5, x-rmb-obr at /v3, and null
 * x-rmb-mm and x-rmb-crd slots.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class TestV4Config extends EnvironmentConfig {
   public static final TestV4Config INSTANCE = new TestV4Config();

   private TestV4Config() {
      // Differs from TestV4NoCrdConfig only in the user-mob and x-rmb versions, which are /v5 here
      // and /v4 there; the trailing integer and hosts are the same.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false), new SecurityConfig(true, true), new GeneralConfig("https://mobile-retail74.apis.lendertest.example", null, null, null, null, "lender", null, 0, false, false, "https://mobile-retail74.apis.lendertest.example/apis/oauth-admin/v1/admin/", "https://mobile-retail74.apis.lendertest.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"), null, new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), null, null, null, false, false, false, 16580830, null));
   }
}
