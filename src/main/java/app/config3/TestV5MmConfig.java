/*
 * Fixed settings for the lendertest host with all five API groups set: user-mob and x-rmb at /v5,
 * x-rmb-mm and x-rmb-crd at /v1, x-rmb-obr at /v3.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class TestV5MmConfig extends EnvironmentConfig {
   public static final TestV5MmConfig INSTANCE = new TestV5MmConfig();

   private TestV5MmConfig() {
      // Identical to MrtV5Config except for the host, the OAuth URLs and the Adobe arguments; it
      // shares that config's trailing integer, unlike TestV5Config.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false), new SecurityConfig(true, true), new GeneralConfig("https://mobile-retail74.apis.lendertest.example", null, null, null, null, "lender", null, 0, false, false, "https://mobile-retail74.apis.lendertest.example/apis/oauth-admin/v1/admin/", "https://mobile-retail74.apis.lendertest.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb-mm", "/v1"), new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"), null, null, false, false, false, 16253150, null));
   }
}
