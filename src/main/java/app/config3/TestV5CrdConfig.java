/*
 * Fixed settings for the lendertest host with user-mob and x-rmb at /v5, x-rmb-obr at /v3,
 * x-rmb-crd at /v1, and no x-rmb-mm group.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class TestV5CrdConfig extends EnvironmentConfig {
   public static final TestV5CrdConfig INSTANCE = new TestV5CrdConfig();

   private TestV5CrdConfig() {
      // Matches TestV5Config argument for argument, including the trailing integer; only the class
      // and its INSTANCE differ.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false), new SecurityConfig(true, true), new GeneralConfig("https://mobile-retail74.apis.lendertest.example", null, null, null, null, "lender", null, 0, false, false, "https://mobile-retail74.apis.lendertest.example/apis/oauth-admin/v1/admin/", "https://mobile-retail74.apis.lendertest.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"), null, new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"), null, null, false, false, false, 16318686, null));
   }
}
