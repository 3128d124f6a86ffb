/*
 * Fixed settings for the lendertest host: user-mob and x-rmb at /v5, x-rmb-obr at /v3, x-rmb-crd
 * at /v1, and a null x-rmb-mm slot.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class TestV5Config extends EnvironmentConfig {
   public static final TestV5Config INSTANCE = new TestV5Config();

   private TestV5Config() {
      // Its arguments are identical to TestV5CrdConfig's; compared with TestV4Config it also sets
      // the x-rmb-crd group and uses a different trailing integer.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "YOUR_ADOBE_LAUNCH_APP_ID", false, "mob_kony_", false), new SecurityConfig(true, true), new GeneralConfig("https://mobile-retail74.apis.lendertest.example", null, null, null, null, "lender", null, 0, false, false, "https://mobile-retail74.apis.lendertest.example/apis/oauth-admin/v1/admin/", "https://mobile-retail74.apis.lendertest.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"), null, new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"), null, null, false, false, false, 16318686, null));
   }
}
