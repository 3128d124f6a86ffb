// Stand-in for the bank's REST backend (in-memory state seeded from seed.json), used by the start command and tests.
package bankstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Bank {
    static final Gson GSON = new Gson();
    static final String COOKIE = "BANKSESSION";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    static final Duration IDLE = Duration.ofMinutes(15);
    static final Duration STEP_UP_LIFE = Duration.ofMinutes(10);
    static final Duration OTP_LIFE = Duration.ofMinutes(10);
    static final Duration OTP_LOCK = Duration.ofMinutes(5);

    static final class Session {
        String id, authToken, accessToken, deviceToken;
        Instant lastSeen = Instant.now(), stepUpAt;
        int keepAlives;
    }

    static final class Device {
        String token, deviceId;
        boolean active;
    }

    /** One registration attempt, from the username check to the device being submitted. */
    static final class Registration {
        String token, stage, codeChallenge, otp, jwtCode, deviceToken;
        int[] positions;
        Instant otpExpiry;
    }

    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    final JsonObject customer, config, referenceData, i18n;
    final JsonArray accounts, beneficiaries, payeeDirectory, standingOrders, directDebits, scheduledPayments, cards,
            tppClients, consents, loginRequests, addresses;
    final JsonArray applications = new JsonArray();
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Registration> registrations = new HashMap<>();
    /** Consent challenge to {consentID, status}, created when a login request is accepted. */
    final Map<String, JsonObject> consentRequests = new HashMap<>();
    int pinFailures, otpFailures;
    Instant otpLockUntil;
    String lastOtp;
    boolean verbose;
    long nextId = 1000;

    Bank(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = resource("/bankstub/seed.json");
        resolveDates(seed);
        customer = seed.getAsJsonObject("customer");
        config = seed.getAsJsonObject("config");
        // Mobile content and translations are the app's own assets, which the seed names.
        resource("/" + str(seed, "cmsContent")).entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        referenceData = seed.getAsJsonObject("referenceData");
        i18n = new JsonObject();
        for (JsonObject p : objects(resource("/" + str(seed, "i18n")).getAsJsonArray("preferences"))) {
            i18n.addProperty(str(p, "key"), str(p, "Value"));
        }
        accounts = seed.getAsJsonArray("accounts");
        beneficiaries = seed.getAsJsonArray("beneficiaries");
        payeeDirectory = seed.getAsJsonArray("payeeDirectory");
        standingOrders = seed.getAsJsonArray("standingOrders");
        directDebits = seed.getAsJsonArray("directDebits");
        scheduledPayments = seed.getAsJsonArray("scheduledPayments");
        cards = seed.getAsJsonArray("cards");
        tppClients = seed.getAsJsonArray("tppClients");
        consents = seed.getAsJsonArray("consents");
        loginRequests = seed.getAsJsonArray("loginRequests");
        addresses = seed.getAsJsonArray("addresses");
        for (JsonObject d : objects(seed.getAsJsonArray("devices"))) {
            Device device = new Device();
            device.token = str(d, "token");
            device.deviceId = str(d, "deviceId");
            device.active = true;
            devices.put(device.token, device);
        }
        for (JsonObject a : objects(accounts)) {
            // Seed transactions run newest first: ids grow with time and each row carries the
            // balance after it, counted back from the account balance.
            List<JsonObject> txs = objects(arr(a, "transactions"));
            BigDecimal running = balance(a);
            for (JsonObject t : txs) {
                t.addProperty("balance", money(running));
                running = running.subtract(amount(str(t, "amount")));
            }
            for (int i = txs.size() - 1; i >= 0; i--) txs.get(i).addProperty("transactionId", nextId++);
            List<JsonObject> statements = objects(arr(a, "statements"));
            for (int i = 0; i < statements.size(); i++) statements.get(i).addProperty("pageNumber", i + 1);
        }
    }

    static JsonObject resource(String path) {
        try (InputStream in = Bank.class.getResourceAsStream(path)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed keys ending in DaysAgo or InDays become dated keys without the suffix. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolveDates(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(key);
                if (key.endsWith("DaysAgo") || key.endsWith("InDays")) {
                    boolean ago = key.endsWith("DaysAgo");
                    long days = v.getAsLong();
                    o.remove(key);
                    o.addProperty(key.substring(0, key.length() - (ago ? 7 : 6)), ts(today().plusDays(ago ? -days : days)));
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    // ---- JSON and value helpers ----

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement v = o == null ? null : o.get(k);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return "";
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        if (v != null && v.isJsonArray()) return v.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (o != null) o.add(key, a);
        return a;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && v.isJsonPrimitive() && (v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : "true".equalsIgnoreCase(v.getAsString()));
    }

    static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /** Parses an amount as typed ("£1,234.50" or "12.5"); zero when nothing numeric is left. */
    static BigDecimal amount(String s) {
        String clean = s.replaceAll("[^0-9.\\-]", "");
        try {
            return clean.isEmpty() ? BigDecimal.ZERO : new BigDecimal(clean);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    static String ts(LocalDate d) {
        return TS.format(d.atStartOfDay(ZoneOffset.UTC));
    }

    static String ts(Instant i) {
        return TS.format(i);
    }

    /** The date part of "yyyy-MM-dd" or of a timestamp; null when there is none. */
    static LocalDate date(String s) {
        if (s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String digitsCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** A JWT-shaped token; the server knows its tokens by value, so the signature is random. */
    String jwt(String audience) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "ForgeRock");
        // The app reads the identity provider from this claim (seeded devices' older tokens lack it).
        payload.addProperty("issuer", "ForgeRock");
        payload.addProperty("sub", str(customer, "digitalCustomerId"));
        payload.addProperty("aud", audience);
        payload.addProperty("iat", Instant.now().getEpochSecond());
        payload.addProperty("jti", token());
        return enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "." + token();
    }

    // ---- customer ----

    String customerName() {
        return (str(customer, "forename") + " " + str(customer, "surname")).trim();
    }

    /** Remaining OTP lock as HH:MM:SS; an expired lock clears the failure count. */
    String otpLockRemaining() {
        if (otpLockUntil == null) return "00:00:00";
        long secs = Duration.between(Instant.now(), otpLockUntil).getSeconds();
        if (secs <= 0) {
            otpLockUntil = null;
            otpFailures = 0;
            return "00:00:00";
        }
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    // ---- devices and sessions ----

    Device issueDevice(String deviceId, boolean active) {
        Device d = new Device();
        d.token = jwt(deviceId);
        d.deviceId = deviceId;
        d.active = active;
        devices.put(d.token, d);
        return d;
    }

    /** The active device for a token; when deviceId is given it must be the token's device. */
    Device activeDevice(String token, String deviceId) {
        Device d = devices.get(token);
        if (d == null || !d.active || (!deviceId.isEmpty() && !deviceId.equals(d.deviceId))) {
            throw Call.fail(401, "DEVICE_NOT_REGISTERED");
        }
        return d;
    }

    Session newSession(Device d) {
        sessions.values().removeIf(s -> s.deviceToken.equals(d.token));
        Session s = new Session();
        s.id = token();
        s.authToken = token();
        s.accessToken = token();
        s.deviceToken = d.token;
        sessions.put(s.id, s);
        return s;
    }

    Session findSession(String authToken, String bearer, String mtsCookie, String cookie) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (!(s.authToken.equals(authToken) || s.accessToken.equals(bearer) || s.id.equals(mtsCookie) || s.id.equals(cookie))) {
                continue;
            }
            if (Duration.between(s.lastSeen, Instant.now()).compareTo(IDLE) > 0) {
                sessions.remove(s.id);
                return null;
            }
            s.lastSeen = Instant.now();
            return s;
        }
        return null;
    }

    JsonObject jwtToken(Session s) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", s.accessToken);
        t.addProperty("token_type", "Bearer");
        return t;
    }

    /** True once per step-up approval given by get2faAuthApproval in the last few minutes. */
    boolean consumeStepUp(Session s) {
        boolean ok = s.stepUpAt != null && Duration.between(s.stepUpAt, Instant.now()).compareTo(STEP_UP_LIFE) <= 0;
        s.stepUpAt = null;
        return ok;
    }

    // ---- accounts ----

    static boolean isCard(JsonObject a) {
        return "CreditCardAccount".equals(str(a, "_accountType"));
    }

    static BigDecimal balance(JsonObject a) {
        return amount(str(a, "balance"));
    }

    JsonObject account(String sortCode, String accountNumber) {
        if (sortCode.isEmpty() || accountNumber.isEmpty()) return null;
        for (JsonObject a : objects(accounts)) {
            JsonObject id = obj(a, "identifier");
            if (digits(sortCode).equals(str(id, "sortCode")) && accountNumber.equals(str(id, "accountNumber"))) return a;
        }
        return null;
    }

    JsonObject accountByCard(String cardNumber) {
        for (JsonObject a : objects(accounts)) {
            if (!cardNumber.isEmpty() && cardNumber.equals(str(obj(a, "identifier"), "rawIdValue"))) return a;
        }
        return null;
    }

    /** The card an account id names by its types alone, with no sort code or number (as the app names a card), or null. */
    JsonObject cardByType(JsonObject id) {
        if (!str(id, "sortCode", "accountNumber", "rawIdValue").isEmpty()) return null;
        for (JsonObject a : objects(accounts)) {
            JsonObject i = obj(a, "identifier");
            if (isCard(a) && str(id, "_domestictype").equals(str(i, "_type")) && str(id, "accountType").equals(str(i, "accountType"))) return a;
        }
        return null;
    }

    /** The customer's account named by an identifier object (sort code and number, card number, or a card's types), or null. */
    JsonObject find(JsonObject id) {
        JsonObject a = account(str(id, "sortCode"), str(id, "accountNumber"));
        if (a == null) a = accountByCard(str(id, "rawIdValue"));
        if (a == null) a = accountByCard(str(id, "accountNumber"));
        return a != null ? a : cardByType(id);
    }

    JsonObject accountOf(JsonObject id) {
        JsonObject a = find(id);
        if (a == null) throw Call.fail(400, "ACCOUNT_NOT_FOUND");
        return a;
    }

    /** Books a transaction on an account, newest first, and moves its balance. */
    void post(JsonObject a, BigDecimal amount, String description, String typeCode, String typeName) {
        BigDecimal after = balance(a).add(amount);
        a.addProperty("balance", money(after));
        JsonObject t = new JsonObject();
        t.addProperty("transactionId", nextId++);
        t.addProperty("date", ts(Instant.now()));
        t.addProperty("description", description);
        t.addProperty("typeCode", typeCode);
        t.addProperty("typeName", typeName);
        t.addProperty("amount", money(amount));
        t.addProperty("balance", money(after));
        JsonArray txs = arr(a, "transactions");
        JsonArray updated = new JsonArray();
        updated.add(t);
        updated.addAll(txs);
        a.add("transactions", updated);
    }

    JsonObject client(String clientId) {
        for (JsonObject c : objects(tppClients)) if (clientId.equals(str(c, "client_id"))) return c;
        return new JsonObject();
    }

    JsonObject consent(String consentId) {
        for (JsonObject c : objects(consents)) if (consentId.equals(str(c, "consentID"))) return c;
        return null;
    }

    void log(String line) {
        if (verbose) System.out.println(line);
    }
}
