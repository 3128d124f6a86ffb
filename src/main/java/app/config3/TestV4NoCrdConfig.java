/*
 * Fixed settings for the lendertest host with user-mob and x-rmb at /v4, x-rmb-obr at /v3, and
 * both the x-rmb-mm and x-rmb-crd slots null.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class TestV4NoCrdConfig extends EnvironmentConfig {
   public static final TestV4NoCrdConfig INSTANCE = new TestV4NoCrdConfig();

   private TestV4NoCrdConfig() {
      // Same hosts, OAuth URLs and trailing integer as TestV4Config; only the two /v4 group
      // versions differ.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false), new SecurityConfig(true, true), new GeneralConfig("https://mobile-retail74.apis.lendertest.example", null, null, null, null, "lender", null, 0, false, false, "https://mobile-retail74.apis.lendertest.example/apis/oauth-admin/v1/admin/", "https://mobile-retail74.apis.lendertest.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v4"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v4"), null, new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), null, null, null, false, false, false, 16580830, null));
   }
}
