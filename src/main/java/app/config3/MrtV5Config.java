/*
 * Fixed settings for the retail-mrt host with all five API groups set: user-mob and x-rmb at /v5,
 * x-rmb-mm and x-rmb-crd at /v1, x-rmb-obr at /v3.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class MrtV5Config extends EnvironmentConfig {
   public static final MrtV5Config INSTANCE = new MrtV5Config();

   private MrtV5Config() {
      // Only the API group versions and the trailing integer differ from MrtV4Config; the hosts
      // and OAuth URLs match.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "", false, "", false), new SecurityConfig(true, true), new GeneralConfig("https://retail-mrt.apis.lender.example", null, null, null, null, "lender", null, 0, false, false, "https://retail-mrt.apis.lender.example/apis/oauth-admin/v1/admin/", "https://retail-mrt.apis.lender.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v5"), new ApiGroupConfig("/apis/retail-banking/x-rmb-mm", "/v1"), new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), new ApiGroupConfig("/apis/retail-banking/x-rmb-crd", "/v1"), null, null, false, false, false, 16253150, null));
   }
}
