// Stand-in for the bank's REST backend (registration, device tokens, login, step-up, session), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

final class Auth {
    private static final int MAX_PIN_FAILURES = 3;
    private static final int MAX_OTP_FAILURES = 5;

    private Auth() { }

    static void register(BankServer s) {
        s.route("POST", "/user/register/findCustomerPin", Auth::findCustomerPin);
        s.route("POST", "/user/register/validateDevicePIN", Auth::validateDevicePin);
        s.route("POST", "/user/2fa/sendOTP", Auth::sendOtp);
        s.route("POST", "/user/2fa/validateOTP", Auth::validateOtp);
        s.route("POST", "/user/login/token/check", Auth::checkToken);
        s.route("PUT", "/user/register/submitDevice", Auth::submitDevice);
        s.route("POST", "/user/login/token/swap", Auth::swapToken);
        s.route("POST", "/user/login/token/validate", Auth::validateToken);
        s.route("POST", "/rmb/login/checkDevice", Auth::checkDevice);
        s.route("POST", "/rmb/accounts/customerIdentifiers", Auth::customerIdentifiers);
        s.route("POST", "/rmb/movemoney/get2faAuthApproval", Auth::stepUp);
        s.route("POST", "/rmb/logout", Auth::logout);
        s.route("PUT", "/rmb/keepAlive", c -> {
            c.session().keepAlives++;
            return new JsonObject();
        });
    }

    private static Object findCustomerPin(Call c) {
        Bank b = c.bank;
        if (!Bank.str(b.customer, "username").equalsIgnoreCase(c.s("userName"))) return Call.errors("NO_MATCH_FOUND");
        if (Bank.bool(b.customer, "blocked")) return Call.errors("RegisterOnline.accountBlocked");
        if (b.pinFailures >= MAX_PIN_FAILURES) return Call.errors("RegisterOnline.accountLocked");
        JsonObject r = new JsonObject();
        r.addProperty("oneTimeLogin", false);
        String lock = b.otpLockRemaining();
        r.addProperty("incorrectOTPAttempt", String.valueOf(b.otpFailures));
        r.addProperty("lockDuration", lock);
        if (!lock.equals("00:00:00")) return r;
        // Two distinct 1-based digit positions of the security number, in ascending order.
        int length = Bank.str(b.customer, "securityNumber").length();
        int first = 1 + b.random.nextInt(length);
        int second = 1 + b.random.nextInt(length - 1);
        if (second >= first) second++;
        Bank.Registration reg = new Bank.Registration();
        reg.token = b.token();
        reg.stage = "PIN";
        reg.positions = new int[] {Math.min(first, second), Math.max(first, second)};
        b.registrations.put(reg.token, reg);
        JsonArray positions = new JsonArray();
        for (int p : reg.positions) positions.add(p);
        r.add("pinPositions", positions);
        r.addProperty("authenticationToken", reg.token);
        return r;
    }

    private static Bank.Registration registration(Call c, String stage) {
        Bank.Registration reg = c.bank.registrations.get(c.header("authenticationToken"));
        if (reg == null || !reg.stage.equals(stage)) throw Call.fail(401, "REGISTRATION_NOT_STARTED");
        return reg;
    }

    private static int[] ints(JsonObject o, String key) {
        JsonArray a = Bank.arr(o, key);
        int[] out = new int[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsInt();
        return out;
    }

    private static Object validateDevicePin(Call c) {
        Bank b = c.bank;
        Bank.Registration reg = registration(c, "PIN");
        String pin = Bank.str(b.customer, "securityNumber");
        int[] positions = ints(c.body, "pinPositions");
        int[] values = ints(c.body, "pinValues");
        boolean ok = Bank.str(b.customer, "password").equals(c.s("password"))
                && Arrays.equals(positions, reg.positions) && values.length == positions.length;
        for (int i = 0; ok && i < positions.length; i++) {
            ok = positions[i] >= 1 && positions[i] <= pin.length() && pin.charAt(positions[i] - 1) - '0' == values[i];
        }
        if (!ok) {
            b.registrations.remove(reg.token);
            b.pinFailures++;
            return Call.errors(b.pinFailures >= MAX_PIN_FAILURES ? "RegisterOnline.accountLocked" : "RegisterOnline.invalidAccount");
        }
        b.pinFailures = 0;
        reg.stage = "OTP";
        reg.codeChallenge = c.s("codeChallenge");
        JsonObject r = new JsonObject();
        r.addProperty("emailAddress", Bank.str(b.customer, "emailAddress"));
        r.addProperty("mobilePhone", Bank.str(b.customer, "contactNumber1"));
        return r;
    }

    private static Object sendOtp(Call c) {
        Bank b = c.bank;
        Bank.Registration reg = registration(c, "OTP");
        JsonObject r = new JsonObject();
        String lock = b.otpLockRemaining();
        r.addProperty("incorrectOTPAttempt", String.valueOf(b.otpFailures));
        r.addProperty("lockDuration", lock);
        if (!lock.equals("00:00:00")) return r;
        String mobile = c.s("mobilePhone");
        String email = c.s("emailAddress");
        boolean toMobile = !mobile.isEmpty() && Bank.digits(mobile).equals(Bank.digits(Bank.str(b.customer, "contactNumber1")));
        boolean toEmail = !email.isEmpty() && email.equalsIgnoreCase(Bank.str(b.customer, "emailAddress"));
        if (!toMobile && !toEmail) throw Call.fail(400, "OTP_DESTINATION_UNKNOWN");
        reg.otp = b.digitsCode(6);
        reg.otpExpiry = Instant.now().plus(Bank.OTP_LIFE);
        b.lastOtp = reg.otp;
        b.log("One-time code " + reg.otp + " sent to " + (toMobile ? mobile : email));
        return r;
    }

    private static Object validateOtp(Call c) {
        Bank b = c.bank;
        Bank.Registration reg = registration(c, "OTP");
        JsonObject r = new JsonObject();
        if (!b.otpLockRemaining().equals("00:00:00")) {
            r.addProperty("otpValidationStatus", "Blocked");
        } else if (reg.otp != null && Instant.now().isBefore(reg.otpExpiry) && reg.otp.equals(c.s("oneTimePassword"))) {
            b.otpFailures = 0;
            reg.otp = null;
            reg.stage = "DEVICE";
            reg.jwtCode = b.jwt("registration");
            r.addProperty("otpValidationStatus", "Valid");
            r.addProperty("digitalCustomerId", Bank.str(b.customer, "digitalCustomerId"));
            r.addProperty("jwtCode", reg.jwtCode);
        } else {
            // A wrong or expired code ends this attempt; the fifth in a row locks sending codes.
            b.registrations.remove(reg.token);
            if (++b.otpFailures >= MAX_OTP_FAILURES) b.otpLockUntil = Instant.now().plus(Bank.OTP_LOCK);
            r = Call.errors("RegisterOnline.invalidLogin");
            r.addProperty("otpValidationStatus", b.otpLockUntil != null ? "Blocked" : "Invalid");
        }
        r.addProperty("incorrectOTPAttempt", String.valueOf(b.otpFailures));
        r.addProperty("lockDuration", b.otpLockRemaining());
        return r;
    }

    static String deviceId(Call c) {
        return Bank.str(c.o("deviceIdentifier"), "deviceID");
    }

    private static Object checkToken(Call c) {
        Bank b = c.bank;
        String jwtCode = c.s("jwtCode");
        Bank.Registration reg = null;
        for (Bank.Registration r : b.registrations.values()) {
            if ("DEVICE".equals(r.stage) && jwtCode.equals(r.jwtCode)) reg = r;
        }
        if (reg == null || !Bank.str(b.customer, "digitalCustomerId").equals(c.s("digitalCustomerID"))) {
            return Call.errors("NO_MATCH_FOUND");
        }
        // PKCE: the verifier must hash to the challenge sent with the security details.
        if (reg.codeChallenge != null && !reg.codeChallenge.isEmpty() && !reg.codeChallenge.equals(s256(c.s("codeVerifier")))) {
            return Call.errors("NO_MATCH_FOUND");
        }
        String deviceId = deviceId(c);
        if (deviceId.isEmpty()) return Call.errors("deviceIdentifier.identifierForVendor");
        reg.deviceToken = b.issueDevice(deviceId, false).token;
        reg.stage = "SUBMIT";
        JsonObject r = new JsonObject();
        r.addProperty("jwtToken", reg.deviceToken);
        return r;
    }

    private static String s256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object submitDevice(Call c) {
        Bank b = c.bank;
        String auth = c.header("authenticationToken");
        Bank.Registration reg = null;
        for (Bank.Registration r : b.registrations.values()) {
            if ("SUBMIT".equals(r.stage) && (auth.equals(r.token) || auth.equals(r.jwtCode) || auth.equals(r.deviceToken))) reg = r;
        }
        if (reg == null || !Bank.str(b.customer, "digitalCustomerId").equals(c.s("digitalCustomerID"))) {
            throw Call.fail(401, "REGISTRATION_NOT_FOUND");
        }
        Bank.Device d = b.devices.get(reg.deviceToken);
        // The new registration replaces any earlier one for the same device.
        b.devices.values().removeIf(x -> x != d && x.deviceId.equals(d.deviceId));
        d.active = true;
        b.registrations.remove(reg.token);
        JsonObject r = new JsonObject();
        r.addProperty("opstatus", 0);
        r.addProperty("httpStatusCode", 200);
        return r;
    }

    private static Object swapToken(Call c) {
        Bank b = c.bank;
        String deviceId = c.s("deviceID");
        if (deviceId.isEmpty()) throw Call.fail(401, "DEVICE_NOT_REGISTERED");
        Bank.Device old = b.activeDevice(c.s("jwtToken"), deviceId);
        Bank.Device fresh = b.issueDevice(deviceId, true);
        b.devices.remove(old.token);
        for (Bank.Session s : b.sessions.values()) if (s.deviceToken.equals(old.token)) s.deviceToken = fresh.token;
        JsonObject r = new JsonObject();
        r.addProperty("jwtToken", fresh.token);
        r.addProperty("mfaRandomTknAppLevel", b.token());
        return r;
    }

    private static Object validateToken(Call c) {
        Bank.Device d = c.bank.activeDevice(c.s("jwtToken"), c.s("deviceID"));
        Bank.Session s = c.bank.newSession(d);
        c.startSession(s);
        JsonObject r = new JsonObject();
        r.addProperty("authenticationToken", s.authToken);
        return r;
    }

    private static Object checkDevice(Call c) {
        Bank.Device d = c.bank.activeDevice(c.s("jwtCode"), deviceId(c));
        for (Bank.Session s : c.bank.sessions.values()) {
            if (s.deviceToken.equals(d.token)) {
                s.lastSeen = Instant.now();
                c.startSession(s);
                return new JsonObject();
            }
        }
        throw Call.fail(401, "SESSION_INVALID");
    }

    private static Object customerIdentifiers(Call c) {
        Bank.Session s = c.session();
        c.responseHeaders.put("mts_cookie", s.id);
        JsonObject r = new JsonObject();
        r.addProperty("customerId", Bank.str(c.bank.customer, "customerId"));
        r.addProperty("digitalCustomerId", Bank.str(c.bank.customer, "digitalCustomerId"));
        return r;
    }

    private static Object stepUp(Call c) {
        Bank.Session s = c.session();
        Bank.Device d = c.bank.devices.get(c.s("jwtCode"));
        String deviceId = deviceId(c);
        boolean ok = d != null && d.active && d.token.equals(s.deviceToken) && (deviceId.isEmpty() || deviceId.equals(d.deviceId));
        JsonObject r = ok ? new JsonObject() : Call.errors("STEP_UP_DECLINED");
        r.addProperty("approvalGranted", ok);
        if (ok) s.stepUpAt = Instant.now();
        return r;
    }

    private static Object logout(Call c) {
        Bank.Session s = c.session();
        c.bank.sessions.remove(s.id);
        c.session = null;
        c.responseHeaders.put("Set-Cookie", Bank.COOKIE + "=; Path=/; Max-Age=0");
        JsonObject r = new JsonObject();
        r.addProperty("userLoggedout", true);
        return r;
    }
}
