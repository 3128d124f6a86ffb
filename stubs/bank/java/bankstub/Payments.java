// Stand-in for the bank's REST backend (payees, name check, payments, standing orders, direct debits, future payments), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Payments {
    private static final Set<String> IGNORED_WORDS = Set.of("mr", "mrs", "ms", "miss", "dr", "ltd", "limited", "plc", "llp");

    private Payments() { }

    static void register(BankServer s) {
        s.route("POST", "/rmb/beneficiaries/list", c -> {
            c.session();
            JsonObject o = new JsonObject();
            o.add("beneficiaries", c.bank.beneficiaries.deepCopy());
            o.add("errors", new JsonArray());
            return o;
        });
        s.route("POST", "/rmb/beneficiaries/remove", Payments::removeBeneficiary);
        s.route("POST", "/rmb/movemoney/payee-confirmation", Payments::confirmPayee);
        s.route("POST", "/rmb/movemoney/createDomesticPayment", Payments::createPayment);
        s.route("POST", "/rmb/direct-debits/list", c -> list(c, c.bank.directDebits, "directDebitList", "accountIdentifier"));
        s.route("POST", "/rmb/standing-orders/list", c -> list(c, c.bank.standingOrders, "standingOrderList", null));
        s.route("POST", "/rmb/scheduled-payments/list", c -> list(c, c.bank.scheduledPayments, "payments", "sourceAccount"));
        s.route("POST", "/rmb/direct-debits/cancel", c -> cancel(c, c.bank.directDebits, "accountIdentifier", "bacsUserCode"));
        s.route("POST", "/rmb/standing-orders/cancel", c -> cancel(c, c.bank.standingOrders, null, "sequenceNumber"));
        s.route("POST", "/rmb/scheduled-payments/cancel", c -> cancel(c, c.bank.scheduledPayments, "sourceAccount", "sequenceNumber"));
    }

    private static Object removeBeneficiary(Call c) {
        c.session();
        for (var e : Bank.arr(c.body, "digitalBeneficiaryId")) {
            JsonObject payee = beneficiary(c.bank, e.getAsJsonObject().get("digitalBeneficiaryId").getAsInt());
            if (payee == null) throw Call.fail(400, "BENEFICIARY_NOT_FOUND");
            c.bank.beneficiaries.remove(payee);
        }
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        return o;
    }

    private static JsonObject beneficiary(Bank b, int id) {
        for (JsonObject p : Bank.objects(b.beneficiaries)) if (p.get("digitalBeneficiaryId").getAsInt() == id) return p;
        return null;
    }

    /** The directory entry for a sort code and account number: other banks' accounts and the customer's own. */
    private static JsonObject directoryEntry(Bank b, String sortCode, String number) {
        for (JsonObject e : Bank.objects(b.payeeDirectory)) {
            if (sortCode.equals(Bank.str(e, "sortCode")) && number.equals(Bank.str(e, "accountNumber"))) return e;
        }
        if (b.account(sortCode, number) == null) return null;
        JsonObject own = new JsonObject();
        own.addProperty("name", b.customerName());
        own.addProperty("type", "Personal");
        own.addProperty("bank", "Meldenia Bank");
        return own;
    }

    private static List<String> words(String name) {
        List<String> out = new ArrayList<>();
        for (String w : name.toLowerCase().replaceAll("[^a-z0-9]+", " ").trim().split(" ")) {
            if (!w.isEmpty() && !IGNORED_WORDS.contains(w)) out.add(w);
        }
        return out;
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            int[] cur = new int[b.length() + 1];
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            prev = cur;
        }
        return prev[b.length()];
    }

    /** 2 when the names match, 1 when they are close (typo, word order, initial), 0 otherwise. */
    static int compareNames(String given, String actual) {
        List<String> g = words(given);
        List<String> a = words(actual);
        if (g.isEmpty()) return 0;
        if (g.equals(a)) return 2;
        if (new HashSet<>(g).equals(new HashSet<>(a))) return 1;
        if (distance(String.join("", g), String.join("", a)) <= 2) return 1;
        boolean sameSurname = g.size() > 1 && a.size() > 1 && g.get(g.size() - 1).equals(a.get(a.size() - 1));
        return sameSurname && g.get(0).charAt(0) == a.get(0).charAt(0) ? 1 : 0;
    }

    private static Object confirmPayee(Call c) {
        c.session();
        Bank b = c.bank;
        String ident = Bank.digits(c.s("Identification", "identification"));
        if (ident.length() != 14) throw Call.fail(400, "common.incorrectBeneficiaryAccountNumberEntered");
        String sortCode = ident.substring(0, 6);
        String name = c.s("Name", "name");
        boolean wantBusiness = "Business".equalsIgnoreCase(c.s("AccountType", "accountType"));
        JsonObject entry = directoryEntry(b, sortCode, ident.substring(6));
        boolean matched = false;
        String reason;
        String shownName = null;
        if (entry == null) {
            reason = "AC01";
        } else if ("switched".equals(Bank.str(entry, "status"))) {
            reason = "CASS";
        } else if ("optedOut".equals(Bank.str(entry, "status"))) {
            reason = "OPTO";
        } else {
            int match = compareNames(name, Bank.str(entry, "name"));
            boolean business = "Business".equals(Bank.str(entry, "type"));
            if (match == 0) {
                reason = "ANNM";
            } else if (match == 2 && business == wantBusiness) {
                reason = null;
                matched = true;
            } else {
                shownName = Bank.str(entry, "name");
                reason = match == 2 ? (business ? "BANM" : "PANM") : business == wantBusiness ? "MBAM" : business ? "BAMM" : "PAMM";
            }
        }
        String reference = b.newId("COP");
        JsonObject report = new JsonObject();
        report.addProperty("Matched", matched);
        if (shownName != null) report.addProperty("Name", shownName);
        if (reason != null) report.addProperty("ReasonCode", reason);
        JsonObject data = new JsonObject();
        data.add("VerificationReport", report);
        JsonObject params = new JsonObject();
        params.addProperty("identification", ident);
        params.addProperty("customerReference", c.s("CustomerReference", "customerReference"));
        params.addProperty("name", name);
        JsonObject links = new JsonObject();
        links.addProperty("Self", b.baseUrl + "/rmb/movemoney/payee-confirmation/" + reference);
        JsonObject meta = new JsonObject();
        meta.addProperty("RequestReference", reference);
        meta.addProperty("RespondingBankCode", sortCode);
        meta.addProperty("RespondingBankName", entry == null ? "" : Bank.str(entry, "bank"));
        meta.addProperty("FailedRequests", "0");
        JsonObject o = new JsonObject();
        o.add("requestParameters", params);
        o.add("Data", data);
        o.add("Links", links);
        o.add("Meta", meta);
        return o;
    }

    /** Money sent today to accounts outside the bank, for the daily limit. */
    private static BigDecimal paidOutToday(Bank b) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject a : Bank.objects(b.accounts)) {
            for (JsonObject t : Bank.objects(Bank.arr(a, "transactions"))) {
                if ("FPO".equals(Bank.str(t, "typeCode")) && Bank.today().equals(Bank.date(Bank.str(t, "date")))) {
                    total = total.add(Bank.amount(Bank.str(t, "amount")).negate());
                }
            }
        }
        return total;
    }

    /** Whether [amount] would take today's payments to accounts outside the bank over the daily total. */
    static boolean overDailyTotal(Bank b, BigDecimal amount) {
        JsonObject limits = Bank.obj(b.config, "dailytransactionlimit.json");
        return paidOutToday(b).add(amount).compareTo(Bank.amount(Bank.str(limits, "TotalTransactionLimit"))) > 0;
    }

    /**
     * IN001 checks the payment and says whether step-up is needed; IN002 makes it. A payment
     * dated today moves the money (both sides when the payee is one of the customer's accounts);
     * a later date becomes a future payment.
     */
    private static Object createPayment(Call c) {
        Bank b = c.bank;
        Bank.Session session = c.session();
        boolean execute = "IN002".equals(Bank.str(Bank.obj(c.o("clientContext"), "serviceIdentifier"), "inFld"));
        String type = c.s("transactionType");
        JsonObject from = b.account(Bank.digits(c.s("debitSortCode")), c.s("debitAccountNumber"));
        if (from == null || Bank.isCard(from)) throw Call.fail(400, "ACCOUNT_NOT_FOUND");
        if (!"ACTIVE".equals(Bank.str(from, "accountStatus"))) throw Call.fail(206, "common.sourceAccountIsBlocked");
        JsonObject payee = null;
        if (c.body.has("digitalBeneficiaryId") && !c.body.get("digitalBeneficiaryId").isJsonNull()
                && c.body.get("digitalBeneficiaryId").getAsInt() != 0) {
            payee = beneficiary(b, c.body.get("digitalBeneficiaryId").getAsInt());
            if (payee == null) throw Call.fail(206, "common.incorrectBeneficiaryAccountNumberEntered");
        }
        String benSort = Bank.digits(payee != null && c.s("benSortCode").isEmpty() ? Bank.str(payee, "benSortcode") : c.s("benSortCode"));
        String benNumber = payee != null && c.s("benAccountNumber").isEmpty() ? Bank.str(payee, "benAccountNum") : c.s("benAccountNumber");
        String benName = payee != null && c.s("benName").isEmpty() ? Bank.str(payee, "beneficiaryName") : c.s("benName");
        String benRef = c.s("benRef");
        JsonObject to;
        if ("CREDIT_CARD_PAYMENT".equals(type)) {
            to = b.accountByCard(c.s("visaCardNumber", "benAccountNumber"));
            if (to == null || !Bank.isCard(to)) throw Call.fail(206, "common.incorrectBeneficiaryAccountNumberEntered");
        } else {
            to = b.account(benSort, benNumber);
        }
        if (to == from) throw Call.fail(206, "common.remitterAndBeneficiaryAccountDetailsAreTheSame");
        if (to == null) {
            if (!benSort.matches("\\d{6}")) throw Call.fail(206, "common.incorrectBeneficiarySortCodeEntered");
            if (!benNumber.matches("\\d{8}")) throw Call.fail(206, "common.incorrectBeneficiaryAccountNumberEntered");
            for (var code : Bank.arr(Bank.obj(b.config, "internalsortcodes.json"), "internalSortCodes")) {
                if (code.getAsString().equals(benSort)) throw Call.fail(206, "common.noCreditsAllowedToTheSpecifiedBeneficiarySortCode");
            }
        }
        BigDecimal amount = Bank.amount(c.s("payAmount"));
        LocalDate date = Bank.date(c.s("effectDate"));
        if (date == null) date = Bank.today();
        if (amount.signum() <= 0) throw Call.fail(206, "common.paymentAmountIsLessThanMinimumLimit");
        if (date.isBefore(Bank.today())) throw Call.fail(206, "common.pastPaymentDateEntered");
        if (date.isAfter(Bank.today().plusYears(2))) throw Call.fail(206, "common.paymentDateIsNotAFutureDateWithin2YrsOfCurrentDate");
        JsonObject limits = Bank.obj(b.config, "dailytransactionlimit.json");
        if (to == null && amount.compareTo(Bank.amount(Bank.str(limits, "TransactionLimit"))) > 0) {
            throw Call.fail(206, "common.paymentAmountExceedsMaximumLimit");
        }
        if (to == null && overDailyTotal(b, amount)) {
            throw Call.fail(206, "moveMoney.limitexceeded");
        }
        if (!date.isAfter(Bank.today()) && amount.compareTo(Bank.balance(from).add(Bank.amount(Bank.str(from, "overdraftLimit")))) > 0) {
            throw Call.fail(206, "common.paymentExceedsAvailableLimitAndPaymentDatedToday");
        }
        // Paying someone who is not a saved payee and not the customer needs a step-up first.
        boolean needsStepUp = to == null && payee == null;
        boolean save = !c.body.has("saveBeneficiary") || Bank.bool(c.body, "saveBeneficiary");
        JsonObject echo = new JsonObject();
        echo.addProperty("transactionType", type);
        echo.addProperty("debitSortCode", Bank.str(Bank.obj(from, "identifier"), "sortCode"));
        echo.addProperty("debitAccountNumber", c.s("debitAccountNumber"));
        echo.addProperty("debitAccountType", c.s("debitAccountType"));
        echo.addProperty("benSortCode", benSort);
        echo.addProperty("benAccountNumber", benNumber);
        echo.addProperty("benAccountType", c.s("benAccountType"));
        echo.addProperty("benName", benName);
        echo.addProperty("benRef", benRef);
        echo.addProperty("effectDate", Bank.ts(date));
        echo.addProperty("payAmount", Bank.money(amount));
        echo.addProperty("digitalBeneficiaryId", payee == null ? 0 : payee.get("digitalBeneficiaryId").getAsInt());
        echo.addProperty("visaCardNumber", c.s("visaCardNumber"));
        echo.addProperty("saveBeneficiary", save);
        JsonObject service = new JsonObject();
        service.addProperty("inFld", "IN002");
        service.addProperty("tfld", b.token());
        service.addProperty("aflg", false);
        service.addProperty("aFlg", "N");
        // The checked amount, payee account and reference packed as the app's decoder reads them back ("|"-separated:
        // account head, reference, pounds, account tail, pence, the reference's place in benRef).
        String[] money = Bank.money(amount).split("\\.");
        String head = benNumber.substring(0, Math.min(4, benNumber.length()));
        service.addProperty("key", String.join("|", head, benRef, money[0], benNumber.substring(head.length()), money[1],
                benRef.isEmpty() ? "00" : String.format("01%02d", benRef.length())));
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        o.add("createPaymentRequest", echo);
        o.add("serviceIdentifierResponseData", service);
        o.addProperty("2FARequired", needsStepUp && !execute);
        if (!execute) return o;
        if (needsStepUp && !b.consumeStepUp(session)) throw Call.fail(403, "STEP_UP_REQUIRED");
        pay(b, from, to, benSort, benNumber, c.s("benAccountType"), benName, benRef, amount, date);
        if (to == null && payee == null && save) {
            int id = 100;
            for (JsonObject p : Bank.objects(b.beneficiaries)) id = Math.max(id, p.get("digitalBeneficiaryId").getAsInt());
            JsonObject p = new JsonObject();
            p.addProperty("digitalBeneficiaryId", id + 1);
            p.addProperty("beneficiaryName", benName);
            p.addProperty("benSortcode", benSort);
            p.addProperty("benAccountNum", benNumber);
            p.addProperty("benAccountType", c.s("benAccountType"));
            p.addProperty("beneficiaryReference", benRef);
            b.beneficiaries.add(p);
        }
        return o;
    }

    /** Moves money today, or books a future payment for a later date. */
    static void pay(Bank b, JsonObject from, JsonObject to, String benSort, String benNumber, String benAccountType,
                    String benName, String benRef, BigDecimal amount, LocalDate date) {
        JsonObject fromId = Bank.obj(from, "identifier");
        if (date.isAfter(Bank.today())) {
            JsonObject source = new JsonObject();
            source.addProperty("_type", Bank.str(fromId, "_type"));
            source.addProperty("sortCode", Bank.str(fromId, "sortCode"));
            source.addProperty("accountNumber", Bank.str(fromId, "accountNumber"));
            source.addProperty("accountType", Bank.str(fromId, "accountType"));
            JsonObject target = new JsonObject();
            target.addProperty("_type", to == null ? "Domestic" : Bank.str(Bank.obj(to, "identifier"), "_type"));
            target.addProperty("sortCode", benSort);
            target.addProperty("accountNumber", benNumber);
            target.addProperty("accountType", benAccountType);
            JsonObject p = new JsonObject();
            p.add("sourceAccount", source);
            p.add("beneficiaryAccount", target);
            p.addProperty("sourceAccountProductName", Bank.str(Bank.obj(from, "product"), "name"));
            p.addProperty("sequenceNumber", b.newId(""));
            p.addProperty("status", "PENDING");
            p.addProperty("beneficiaryName", benName);
            p.addProperty("beneficiaryReference", benRef);
            p.addProperty("effectiveDate", Bank.ts(date));
            p.addProperty("paymentAmount", Bank.money(amount));
            b.scheduledPayments.add(p);
            return;
        }
        String label = (benName + " " + benRef).trim();
        if (label.isEmpty()) label = to != null ? Bank.str(Bank.obj(to, "product"), "name") : benSort + " " + benNumber;
        b.post(from, amount.negate(), label, to == null ? "FPO" : "TFR", to == null ? "Faster payment" : "Transfer");
        if (to != null) {
            b.post(to, amount, Bank.isCard(to) ? "PAYMENT RECEIVED"
                    : ("FROM " + Bank.str(fromId, "sortCode") + " " + Bank.str(fromId, "accountNumber") + " " + benRef).trim(),
                    Bank.isCard(to) ? "PAY" : "TFR", Bank.isCard(to) ? "Payment" : "Transfer");
        }
    }

    /** The account named by "sortCode + accountNumber + typeCode" as the list calls send it. */
    private static JsonObject accountByKey(Call c) {
        String key = Bank.digits(c.s("accountIdentifier"));
        for (JsonObject a : Bank.objects(c.bank.accounts)) {
            JsonObject id = Bank.obj(a, "identifier");
            String prefix = Bank.str(id, "sortCode") + Bank.str(id, "accountNumber");
            if (!prefix.isEmpty() && key.startsWith(prefix)) return a;
        }
        throw Call.fail(400, "ACCOUNT_NOT_FOUND");
    }

    /** Whether an item belongs to an account, by its nested identifier or its debit fields. */
    private static boolean belongs(JsonObject item, String idKey, String sortCode, String number) {
        JsonObject id = idKey == null ? null : Bank.obj(item, idKey);
        return id != null
                ? sortCode.equals(Bank.str(id, "sortCode")) && number.equals(Bank.str(id, "accountNumber"))
                : sortCode.equals(Bank.str(item, "debitSortCode")) && number.equals(Bank.str(item, "debitAccountNumber"));
    }

    private static Object list(Call c, JsonArray items, String field, String idKey) {
        c.session();
        JsonObject id = Bank.obj(accountByKey(c), "identifier");
        JsonArray out = new JsonArray();
        for (JsonObject item : Bank.objects(items)) {
            if (belongs(item, idKey, Bank.str(id, "sortCode"), Bank.str(id, "accountNumber"))) out.add(item.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add(field, out);
        return o;
    }

    /** Removes the item of the debit account whose key field equals the request's. */
    private static Object cancel(Call c, JsonArray items, String idKey, String key) {
        c.session();
        String sortCode = Bank.digits(c.s("debitSortCode"));
        String number = c.s("debitAccountNumber");
        String wanted = c.s(key);
        for (JsonObject item : Bank.objects(items)) {
            if (belongs(item, idKey, sortCode, number) && !wanted.isEmpty() && wanted.equals(Bank.str(item, key))) {
                items.remove(item);
                return new JsonObject();
            }
        }
        return Call.errors("NOT_FOUND");
    }
}
