// Stand-in for the bank's REST backend (one request: body, headers, session), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    /** An error reply: the HTTP status the app maps, and the error list it parses. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String messageId;

        ApiError(int status, String messageId) {
            super(messageId);
            this.status = status;
            this.messageId = messageId;
        }

        JsonObject body() {
            return errors(messageId);
        }
    }

    record Reply(int status, String contentType, byte[] body) { }

    final Bank bank;
    final JsonObject body;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> responseHeaders = new LinkedHashMap<>();
    private final HttpExchange ex;
    Bank.Session session;

    Call(HttpExchange ex, Bank bank) throws IOException {
        this.ex = ex;
        this.bank = bank;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
        body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonObject errors(String... messageIds) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (String id : messageIds) {
            JsonObject e = new JsonObject();
            e.addProperty("messageId", id);
            e.addProperty("severity", "SEVERITY_ERROR");
            list.add(e);
        }
        o.add("errors", list);
        o.addProperty("hasErrors", true);
        return o;
    }

    static ApiError fail(int status, String messageId) {
        return new ApiError(status, messageId);
    }

    String path() {
        return ex.getRequestURI().getPath();
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** First non-empty string among the body keys (the app spells some keys two ways). */
    String s(String... keys) {
        return Bank.str(body, keys);
    }

    JsonObject o(String key) {
        return Bank.obj(body, key);
    }

    /**
     * The logged-in session, found from the authenticationToken header, a Bearer Authorization
     * header, the MTS_COOKIE header or the session cookie; 401 when none is live.
     */
    Bank.Session session() {
        if (session != null) return session;
        String auth = header("Authorization");
        String cookie = "";
        for (String part : header("Cookie").split(";")) {
            String p = part.trim();
            if (p.startsWith(Bank.COOKIE + "=")) cookie = p.substring(Bank.COOKIE.length() + 1);
        }
        session = bank.findSession(header("authenticationToken"),
                auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "",
                header("MTS_COOKIE"), cookie);
        if (session == null) throw fail(401, "SESSION_INVALID");
        return session;
    }

    /** Makes the session current for this call and hands its cookie to the client. */
    void startSession(Bank.Session s) {
        session = s;
        responseHeaders.put("Set-Cookie", Bank.COOKIE + "=" + s.id + "; Path=/; HttpOnly");
    }
}
