// Stand-in for the bank's REST backend (app configuration, mobile content and translations), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AppConfig {
    private AppConfig() { }

    static void register(BankServer s) {
        // One config service serves the named config files; payment limits and mobile content
        // are both read from its answer.
        s.route("POST", "/user/app-config/config", c -> {
            if (c.s("platform").isEmpty()) throw Call.fail(400, "CONFIG_REQUEST_INCOMPLETE");
            return c.bank.config.deepCopy();
        });
        s.route("POST", "/user/app-config/i18", c -> {
            JsonArray preferences = new JsonArray();
            for (String key : c.bank.i18n.keySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("key", key);
                p.addProperty("Value", Bank.str(c.bank.i18n, key));
                preferences.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("httpStatusCode", 200);
            o.addProperty("opstatus", 0);
            o.add("preferences", preferences);
            return o;
        });
    }
}
