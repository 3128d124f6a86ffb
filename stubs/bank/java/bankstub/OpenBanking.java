// Stand-in for the bank's REST backend (open-banking consents and the OAuth-admin login/consent requests), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OpenBanking {
    private static final Map<String, String> CONSENT_TYPES = Map.of("AISP", "AccountAccess", "CBPII", "FundsConfirmation",
            "PISP", "DomesticPayment", "PISP-StandingOrder", "DomesticStandingOrder");
    private static final String AWAITING = "AwaitingAuthorisation";
    private static final String AUTHORISED = "Authorised";
    private static final String REVOKED = "Revoked";

    private OpenBanking() { }

    static void register(BankServer s) {
        s.route("POST", "/rmb/accounts/obr", OpenBanking::accounts);
        s.route("POST", "/rmb/consents", OpenBanking::details);
        s.route("POST", "/rmb/accounts/consents/update", OpenBanking::updateAccountAccess);
        s.route("POST", "/rmb/funds-confirmations/consents/update", OpenBanking::updateWithAccount);
        s.route("PUT", "/rmb/payments/domestic/consents", OpenBanking::updateWithAccount);
        s.route("PUT", "/rmb/payments/domestic/standing-orders/consents", OpenBanking::updateWithAccount);
        s.route("POST", "/rmb/accounts/consents/list", c -> list(c, "AISP"));
        s.route("POST", "/rmb/funds-confirmations/consents/list", c -> list(c, "CBPII"));
        s.route("POST", "/rmb/accounts/consents/revoke", c -> revoke(c, "AISP"));
        s.route("POST", "/rmb/funds-confirmations/consents/revoke", c -> revoke(c, "CBPII"));
        s.route("POST", "/rmb/funds-confirmations/consents/history", OpenBanking::history);
        s.route("GET", "/oauth2/auth/requests/login", OpenBanking::getLogin);
        s.route("POST", "/oauth2/auth/requests/login/accept", OpenBanking::acceptLogin);
        s.route("POST", "/oauth2/auth/requests/login/reject", OpenBanking::rejectLogin);
        s.route("POST", "/oauth2/auth/requests/consent/accept", OpenBanking::acceptConsent);
        s.route("POST", "/oauth2/auth/requests/consent/reject", OpenBanking::rejectConsent);
        s.route("GET", "/oauth2/auth/return", OpenBanking::returnPage);
    }

    private static String type(JsonObject consent) {
        return Bank.str(consent, "tppType");
    }

    /** Payments and funds checks use current accounts; account access may cover any account. */
    private static boolean eligible(JsonObject consent, JsonObject account) {
        if (!"ACTIVE".equals(Bank.str(account, "accountStatus"))) return false;
        return type(consent).equals("AISP") || "CurrentAccount".equals(Bank.str(account, "_accountType"));
    }

    private static JsonObject consentOf(Call c) {
        JsonObject consent = c.bank.consent(c.s("consentID"));
        if (consent == null) throw Call.fail(206, "Consent.NotFound");
        return consent;
    }

    private static void setStatus(JsonObject consent, String status) {
        consent.addProperty("status", status);
        consent.addProperty("statusUpdateDateTime", Bank.ts(Instant.now()));
    }

    /** The accounts a consent may use (those it names, when it names any); a payment that would take today's payments over the daily limit is refused. */
    private static Object accounts(Call c) {
        c.session();
        JsonObject consent = consentOf(c);
        String status = Bank.str(consent, "status");
        if (!status.equals(AWAITING) && !(status.equals(AUTHORISED) && Bank.bool(c.body, "stepUpJourney"))) {
            throw Call.fail(206, "Consent.InvalidStatus");
        }
        if (type(consent).equals("PISP") && consent.has("payAmount")
                && Payments.overDailyTotal(c.bank, Bank.amount(Bank.str(Bank.obj(consent, "payAmount"), "value")))) {
            throw Call.fail(206, "Consent.paymentlimitexceeded");
        }
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject entry : Bank.objects(Bank.arr(consent, "accounts"))) named.add(c.bank.find(entry));
        JsonObject o = Accounts.accountList(c.bank, a -> eligible(consent, a) && (named.isEmpty() || named.contains(a)));
        o.addProperty("hasErrors", false);
        return o;
    }

    private static JsonObject identifier(Bank b, JsonObject entry) {
        JsonObject a = b.find(entry);
        return a == null ? entry.deepCopy() : Bank.obj(a, "identifier").deepCopy();
    }

    private static Object details(Call c) {
        c.session();
        JsonObject consent = consentOf(c);
        JsonObject client = c.bank.client(Bank.str(consent, "clientId"));
        JsonObject o = new JsonObject();
        o.addProperty("agentName", Bank.str(client, "owner"));
        o.addProperty("tradingName", Bank.str(client, "client_name"));
        o.addProperty("consentID", Bank.str(consent, "consentID"));
        o.addProperty("consentType", CONSENT_TYPES.getOrDefault(type(consent), type(consent)));
        for (String k : new String[] {"status", "creationDateTime", "expirationDateTime", "statusUpdateDateTime", "payAmount",
                "beneficiary", "paymentDate", "frequency", "numberOfPayments", "firstPaymentAmount", "firstPaymentDateTime",
                "finalPaymentDateTime"}) {
            if (consent.has(k)) o.add(k, consent.get(k).deepCopy());
        }
        JsonArray ids = new JsonArray();
        for (JsonObject entry : Bank.objects(Bank.arr(consent, "accounts"))) ids.add(identifier(c.bank, entry));
        o.add("identifier", ids);
        o.addProperty("readRefundAccount", "No");
        return o;
    }

    private static JsonObject pendingConsent(Call c) {
        JsonObject consent = consentOf(c);
        String status = Bank.str(consent, "status");
        if (!status.equals(AWAITING) && !(status.equals(AUTHORISED) && Bank.bool(c.body, "stepUpJourney"))) {
            throw Call.fail(206, "Consent.InvalidStatus");
        }
        return consent;
    }

    private static JsonObject sharedAccount(Call c, JsonObject consent, JsonObject id) {
        JsonObject a = c.bank.accountOf(id);
        if (!eligible(consent, a)) throw Call.fail(206, "Consent.AccountNotEligible");
        JsonObject entry = new JsonObject();
        for (String k : new String[] {"sortCode", "accountNumber", "rawIdValue"}) entry.addProperty(k, Bank.str(Bank.obj(a, "identifier"), k));
        entry.addProperty("permissionDate", Bank.ts(Instant.now()));
        entry.addProperty("expiryDate", Bank.str(consent, "expirationDateTime"));
        return entry;
    }

    /** The customer authorises (with the accounts chosen) or rejects an account-access consent. */
    private static Object updateAccountAccess(Call c) {
        c.session();
        JsonObject consent = pendingConsent(c);
        if (!type(consent).equals("AISP")) throw Call.fail(206, "Consent.InvalidStatus");
        JsonObject o = new JsonObject();
        if (!AUTHORISED.equals(c.s("status"))) {
            setStatus(consent, "Rejected");
            return o;
        }
        JsonArray chosen = new JsonArray();
        for (JsonElement id : Bank.arr(c.body, "identifiers")) chosen.add(sharedAccount(c, consent, id.getAsJsonObject()));
        if (chosen.isEmpty()) throw Call.fail(206, "Consent.NoAccountSelected");
        consent.add("accounts", chosen);
        setStatus(consent, AUTHORISED);
        o.add("identifier", identifier(c.bank, chosen.get(0).getAsJsonObject()));
        return o;
    }

    /** Funds-check and payment consents name one account; a payment dated today needs the funds. */
    private static Object updateWithAccount(Call c) {
        c.session();
        JsonObject consent = pendingConsent(c);
        JsonObject o = new JsonObject();
        if (!AUTHORISED.equals(c.s("status"))) {
            setStatus(consent, "Rejected");
            return o;
        }
        JsonObject entry = sharedAccount(c, consent, c.o("identifier"));
        if (type(consent).equals("PISP") && !fundsAvailable(c.bank, consent, entry)) {
            throw Call.fail(206, "common.paymentExceedsAvailableLimitAndPaymentDatedToday");
        }
        JsonArray accounts = new JsonArray();
        accounts.add(entry);
        consent.add("accounts", accounts);
        setStatus(consent, AUTHORISED);
        o.add("identifier", identifier(c.bank, entry));
        return o;
    }

    private static LocalDate paymentDate(JsonObject consent) {
        LocalDate d = Bank.date(Bank.str(consent, "paymentDate"));
        return d == null || d.isBefore(Bank.today()) ? Bank.today() : d;
    }

    private static boolean fundsAvailable(Bank b, JsonObject consent, JsonObject entry) {
        JsonObject a = b.find(entry);
        BigDecimal amount = Bank.amount(Bank.str(Bank.obj(consent, "payAmount"), "value"));
        return paymentDate(consent).isAfter(Bank.today())
                || amount.compareTo(Bank.balance(a).add(Bank.amount(Bank.str(a, "overdraftLimit")))) <= 0;
    }

    /** The customer's consents of [tppType] that were given (authorised, or revoked since), each with the accounts it covers. */
    private static Object list(Call c, String tppType) {
        c.session();
        Bank b = c.bank;
        if (!c.s("digitalCustomerId").isEmpty() && !c.s("digitalCustomerId").equals(Bank.str(b.customer, "digitalCustomerId"))) {
            throw Call.fail(403, "CUSTOMER_MISMATCH");
        }
        List<JsonObject> only = new ArrayList<>();
        for (JsonObject id : Bank.objects(Bank.arr(c.body, "identifierList"))) only.add(b.accountOf(id));
        JsonArray tpps = new JsonArray();
        for (JsonObject consent : Bank.objects(b.consents)) {
            String status = Bank.str(consent, "status");
            if (!type(consent).equals(tppType) || !(AUTHORISED.equals(status) || REVOKED.equals(status))) continue;
            JsonArray sharing = new JsonArray();
            for (JsonObject entry : Bank.objects(Bank.arr(consent, "accounts"))) {
                JsonObject a = b.find(entry);
                if (!only.isEmpty() && !only.contains(a)) continue;
                JsonObject id = identifier(b, entry);
                String product = a == null ? "" : Bank.str(Bank.obj(a, "product"), "name");
                id.addProperty("productName", product);
                JsonObject d = new JsonObject();
                d.addProperty("consentID", Bank.str(consent, "consentID"));
                d.add("identifier", id);
                d.addProperty("productName", product);
                for (String k : new String[] {"permissionDate", "lastAccessDate", "expiryDate"}) d.addProperty(k, Bank.str(entry, k));
                d.addProperty("status", status);
                if (REVOKED.equals(status)) d.addProperty("revokeDate", Bank.str(consent, "statusUpdateDateTime"));
                sharing.add(d);
            }
            if (sharing.isEmpty()) continue;
            JsonObject client = b.client(Bank.str(consent, "clientId"));
            JsonObject tpp = new JsonObject();
            tpp.addProperty("agentName", Bank.str(client, "owner"));
            tpp.addProperty("tradingName", Bank.str(client, "client_name"));
            tpp.addProperty("consentID", Bank.str(consent, "consentID"));
            tpp.addProperty("consentStatus", status);
            tpp.add("sharingDetails", sharing);
            tpps.add(tpp);
        }
        JsonObject o = new JsonObject();
        o.add("tppList", tpps);
        return o;
    }

    /** Revokes the whole consent (which keeps the accounts it shared), or stops sharing only the listed accounts. */
    private static Object revoke(Call c, String tppType) {
        c.session();
        JsonObject consent = consentOf(c);
        if (!type(consent).equals(tppType) || !AUTHORISED.equals(Bank.str(consent, "status"))) {
            throw Call.fail(206, "Consent.InvalidStatus");
        }
        JsonArray accounts = Bank.arr(consent, "accounts").deepCopy();
        if (!Bank.bool(c.body, "isAllAccountSelected")) {
            for (JsonObject id : Bank.objects(Bank.arr(c.body, "identifierList"))) {
                JsonObject a = c.bank.accountOf(id);
                for (JsonObject entry : Bank.objects(accounts)) if (c.bank.find(entry) == a) accounts.remove(entry);
            }
        }
        if (Bank.bool(c.body, "isAllAccountSelected") || Bank.arr(c.body, "identifierList").isEmpty() || accounts.isEmpty()) {
            setStatus(consent, REVOKED);
        } else {
            consent.add("accounts", accounts);
        }
        return new JsonObject();
    }

    private static Object history(Call c) {
        c.session();
        JsonObject consent = consentOf(c);
        if (!type(consent).equals("CBPII")) throw Call.fail(206, "Consent.InvalidStatus");
        JsonArray all = Bank.arr(consent, "history");
        int size = c.body.has("pageSize") ? Math.max(1, c.body.get("pageSize").getAsInt()) : 100;
        int page = c.body.has("pageNumber") ? Math.max(1, c.body.get("pageNumber").getAsInt()) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.add("fundConfirmationList", out);
        return o;
    }

    // ---- OAuth-admin login and consent requests ----

    private static JsonObject loginRequest(Call c) {
        String challenge = c.query.getOrDefault("login_challenge", "");
        for (JsonObject r : Bank.objects(c.bank.loginRequests)) {
            if (challenge.equals(Bank.str(r, "challenge"))) {
                if (r.has("handled")) throw Call.fail(409, "LOGIN_REQUEST_ALREADY_HANDLED");
                return r;
            }
        }
        throw Call.fail(404, "LOGIN_REQUEST_NOT_FOUND");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject redirect(Bank b, String query) {
        JsonObject o = new JsonObject();
        o.addProperty("redirect_to", b.baseUrl + "/oauth2/auth/return?" + query);
        return o;
    }

    private static Object getLogin(Call c) {
        JsonObject req = loginRequest(c);
        JsonObject consent = c.bank.consent(Bank.str(req, "consentID"));
        JsonObject client = c.bank.client(Bank.str(consent, "clientId"));
        JsonObject oidc = new JsonObject();
        oidc.addProperty("display", Bank.str(consent, "consentID"));
        StringBuilder scope = new StringBuilder();
        for (JsonElement e : Bank.arr(req, "scope")) scope.append(scope.length() == 0 ? "" : " ").append(e.getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("challenge", Bank.str(req, "challenge"));
        o.add("client", client.deepCopy());
        o.add("oidc_context", oidc);
        o.addProperty("request_url", c.bank.baseUrl + "/oauth2/auth?client_id=" + enc(Bank.str(client, "client_id"))
                + "&response_type=code&scope=" + enc(scope.toString()) + "&display=" + enc(Bank.str(consent, "consentID")));
        o.add("requested_scope", Bank.arr(req, "scope").deepCopy());
        o.add("requested_access_token_audience", new JsonArray());
        o.addProperty("session_id", "");
        o.addProperty("skip", false);
        o.addProperty("subject", "");
        return o;
    }

    private static Object acceptLogin(Call c) {
        c.session();
        JsonObject req = loginRequest(c);
        req.addProperty("handled", "accepted");
        req.addProperty("subject", c.s("subject").isEmpty() ? Bank.str(c.bank.customer, "digitalCustomerId") : c.s("subject"));
        String challenge = "consent-" + c.bank.token();
        JsonObject consentRequest = new JsonObject();
        consentRequest.addProperty("consentID", Bank.str(req, "consentID"));
        consentRequest.addProperty("status", "pending");
        c.bank.consentRequests.put(challenge, consentRequest);
        return redirect(c.bank, "login_verifier=" + c.bank.token() + "&consent_challenge=" + challenge);
    }

    private static void rejectIfAwaiting(Bank b, String consentId) {
        JsonObject consent = b.consent(consentId);
        if (consent != null && AWAITING.equals(Bank.str(consent, "status"))) setStatus(consent, "Rejected");
    }

    private static Object rejectLogin(Call c) {
        JsonObject req = loginRequest(c);
        req.addProperty("handled", "rejected");
        rejectIfAwaiting(c.bank, Bank.str(req, "consentID"));
        return redirect(c.bank, "error=" + enc(c.s("error")) + "&error_description=" + enc(c.s("error_description")));
    }

    private static JsonObject consentRequest(Call c) {
        JsonObject r = c.bank.consentRequests.get(c.query.getOrDefault("consent_challenge", ""));
        if (r == null) throw Call.fail(404, "CONSENT_REQUEST_NOT_FOUND");
        if (!"pending".equals(Bank.str(r, "status"))) throw Call.fail(409, "CONSENT_REQUEST_ALREADY_HANDLED");
        return r;
    }

    /** Hands the authorised consent to the third party; an authorised payment is made now. */
    private static Object acceptConsent(Call c) {
        c.session();
        Bank b = c.bank;
        JsonObject r = consentRequest(c);
        JsonObject consent = b.consent(Bank.str(r, "consentID"));
        if (!AUTHORISED.equals(Bank.str(consent, "status"))) throw Call.fail(409, "CONSENT_NOT_AUTHORISED");
        if (type(consent).equals("PISP") && consent.has("payAmount")) {
            JsonObject entry = Bank.arr(consent, "accounts").get(0).getAsJsonObject();
            if (!fundsAvailable(b, consent, entry)) throw Call.fail(409, "INSUFFICIENT_FUNDS");
            JsonObject ben = Bank.obj(consent, "beneficiary");
            String benSort = Bank.str(ben, "sortCode");
            String benNumber = Bank.str(ben, "accountNumber");
            Payments.pay(b, b.find(entry), b.account(benSort, benNumber),
                    benSort, benNumber, "01", Bank.str(ben, "name"), Bank.str(ben, "reference"),
                    Bank.amount(Bank.str(Bank.obj(consent, "payAmount"), "value")), paymentDate(consent));
        }
        r.addProperty("status", "accepted");
        StringBuilder scope = new StringBuilder();
        for (JsonElement e : Bank.arr(c.body, "grant_scope")) scope.append(scope.length() == 0 ? "" : " ").append(e.getAsString());
        return redirect(b, "code=" + b.token() + "&scope=" + enc(scope.toString()));
    }

    private static Object rejectConsent(Call c) {
        JsonObject r = consentRequest(c);
        r.addProperty("status", "rejected");
        rejectIfAwaiting(c.bank, Bank.str(r, "consentID"));
        return redirect(c.bank, "error=access_denied&error_description=" + enc(c.s("error_description")));
    }

    /** The page a redirect_to URL opens: it shows the outcome handed back to the third party. */
    private static Object returnPage(Call c) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Open banking</title></head><body><h1>Returning to the third party</h1><ul>");
        c.query.forEach((k, v) -> html.append("<li>").append(escape(k)).append(": ").append(escape(v)).append("</li>"));
        html.append("</ul></body></html>");
        return new Call.Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
