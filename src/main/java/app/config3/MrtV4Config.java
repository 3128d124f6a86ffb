/*
 * Fixed environment settings for the retail-mrt host, passed once to EnvironmentConfig. The
 * user-mob and x-rmb API groups use /v4, x-rmb-obr uses /v3, and the x-rmb-mm and x-rmb-crd slots
 * are null.
 */
package app.config3;

import app.config.AdobeConfig;
import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.FirebaseConfig;
import app.config.GeneralConfig;
import app.config.SecurityConfig;

public final class MrtV4Config extends EnvironmentConfig {
   public static final MrtV4Config INSTANCE = new MrtV4Config();

   private MrtV4Config() {
      // The arguments are positional; the ApiGroupConfig slots run user-mob, x-rmb, mm, obr, crd,
      // and a null leaves that group unset.
      super(new FirebaseConfig(true, ""), new AdobeConfig(true, "", false, "", false), new SecurityConfig(true, true), new GeneralConfig("https://retail-mrt.apis.lender.example", null, null, null, null, "lender", null, 0, false, false, "https://retail-mrt.apis.lender.example/apis/oauth-admin/v1/admin/", "https://retail-mrt.apis.lender.example/apis/oauth/v1/oauth2/auth", "/openbanking/lender/oauthRedirect", "lender_uat", new ApiGroupConfig("/apis/retail-banking/x-user-mob", "/v4"), new ApiGroupConfig("/apis/retail-banking/x-rmb", "/v4"), null, new ApiGroupConfig("/apis/retail-banking/x-rmb-obr", "/v3"), null, null, null, false, false, false, 16580830, null));
   }
}
