// Stand-in for the bank's REST backend (accounts, balances, transactions, statements), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

final class Accounts {
    private Accounts() { }

    static void register(BankServer s) {
        s.route("POST", "/rmb/accounts/getAccounts", c -> {
            c.session();
            return accountList(c.bank, a -> true);
        });
        s.route("POST", "listCustomerAccounts", Accounts::listCustomerAccounts);
        s.route("POST", "/rmb/accounts/withStatementPreferences", Accounts::withStatementPreferences);
        s.route("POST", "/rmb/balances/getBalance", Accounts::balance);
        s.route("POST", "/rmb/transactions/dom/search", Accounts::searchTransactions);
        s.route("POST", "/rmb/transactions/cc/list", Accounts::cardTransactions);
        s.route("POST", "/rmb/statements/dom/list", Accounts::statements);
        s.route("POST", "/rmb/statements/dom/currentState", Accounts::statementState);
        s.route("POST", "/rmb/statements/dom/toggleState", Accounts::toggleStatementState);
        s.route("POST", "/rmb/statements/dom/view", Accounts::viewStatement);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    /** The Account model of one account, with balances worked out from its booked balance. */
    static JsonObject account(JsonObject a) {
        JsonObject o = new JsonObject();
        copy(a, o, "_accountType", "identifier", "product", "accountStatus", "hasCard", "accountOpeningDate",
                "ibanNumber", "bicNumber", "overdraftLimit", "creditLimit", "dueDate", "statementDate");
        o.addProperty("isDetailAvailable", true);
        BigDecimal balance = Bank.balance(a);
        JsonObject id = Bank.obj(a, "identifier");
        if (Bank.isCard(a)) {
            BigDecimal owed = balance.negate().max(BigDecimal.ZERO);
            BigDecimal available = Bank.amount(Bank.str(a, "creditLimit")).add(balance);
            BigDecimal minimum = owed.compareTo(BigDecimal.valueOf(5)) <= 0 ? owed
                    : owed.multiply(new BigDecimal("0.03")).setScale(0, RoundingMode.UP).max(BigDecimal.valueOf(5)).min(owed);
            o.addProperty("currentBalance", Bank.money(owed));
            o.addProperty("availableToSpend", Bank.money(available));
            o.addProperty("availableBalance", Bank.money(available));
            o.addProperty("fullRepaymentAmount", Bank.money(owed));
            o.addProperty("minimumRepaymentAmount", Bank.money(minimum));
            o.addProperty("lastStatementDate", Bank.str(a, "statementDate"));
        } else {
            o.addProperty("availableBalance", Bank.money(balance));
            o.addProperty("currentBalance", Bank.money(balance));
            o.addProperty("forecastUnclearedBalance", Bank.money(balance));
            o.addProperty("overdraftExceeded", balance.compareTo(Bank.amount(Bank.str(a, "overdraftLimit")).negate()) < 0);
            o.add("accountID", accountId(a));
            List<JsonObject> statements = Bank.objects(Bank.arr(a, "statements"));
            if (!statements.isEmpty()) o.addProperty("lastStatementDate", Bank.str(statements.get(0), "producedOn"));
        }
        return o;
    }

    static JsonObject accountId(JsonObject a) {
        JsonObject id = Bank.obj(a, "identifier");
        JsonObject o = new JsonObject();
        o.addProperty("_domestictype", Bank.str(id, "_type"));
        copy(id, o, "sortCode", "accountNumber", "accountType");
        return o;
    }

    static JsonObject customer(Bank b) {
        JsonObject cu = b.customer;
        JsonObject o = new JsonObject();
        JsonObject identifier = new JsonObject();
        identifier.addProperty("id", Bank.str(cu, "customerId"));
        o.add("identifier", identifier);
        copy(cu, o, "title", "initials", "surname", "forename", "middleName");
        o.addProperty("name", b.customerName());
        o.addProperty("lastAccessTime", Bank.ts(Instant.now()));
        JsonObject address = new JsonObject();
        address.addProperty("line1", Bank.str(cu, "addressLine1"));
        address.addProperty("postCode", Bank.str(cu, "postCode"));
        address.addProperty("countryCode", Bank.str(cu, "countryCode"));
        address.addProperty("type", "HOME");
        o.add("address", address);
        return o;
    }

    /** AccountResModel: the customer and each chosen account with its latest few transactions. */
    static JsonObject accountList(Bank b, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonObject a : Bank.objects(b.accounts)) {
            if (!filter.test(a)) continue;
            JsonObject entry = new JsonObject();
            entry.add("account", account(a));
            JsonArray recent = new JsonArray();
            for (JsonObject t : Bank.objects(Bank.arr(a, "transactions"))) {
                if (recent.size() == 3) break;
                BigDecimal amount = Bank.amount(Bank.str(t, "amount"));
                JsonObject r = new JsonObject();
                r.addProperty("date", Bank.str(t, "date"));
                r.addProperty("amount", Bank.money(amount.abs()));
                r.addProperty("description", Bank.str(t, "description"));
                r.addProperty("credit", amount.signum() > 0);
                recent.add(r);
            }
            entry.add("recentTransactions", recent);
            list.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("customer", customer(b));
        o.add("customerAccountRecentTransactions", list);
        return o;
    }

    /** The flat CustomerAccount model used by the payment pickers. */
    private static JsonObject customerAccount(JsonObject a) {
        JsonObject full = account(a);
        JsonObject id = Bank.obj(a, "identifier");
        JsonObject product = Bank.obj(a, "product");
        JsonObject o = new JsonObject();
        o.addProperty("productCategoryCode", Bank.str(product, "productCat"));
        o.addProperty("accountType", Bank.str(a, "_accountType"));
        o.addProperty("type", Bank.str(id, "_type"));
        o.addProperty("accountTypeCode", Bank.str(id, "accountType"));
        o.addProperty("accountStatus", Bank.str(a, "accountStatus"));
        o.addProperty("status", Bank.str(a, "accountStatus"));
        o.addProperty("name", Bank.str(product, "name"));
        o.addProperty("productCode", Bank.str(product, "productCode"));
        o.addProperty("eligibleForOverdraft", Bank.bool(product, "eligibleForOverdraft"));
        o.addProperty("hasCard", String.valueOf(Bank.bool(a, "hasCard")));
        o.addProperty("isPrimary", "true");
        o.addProperty("isJointAccount", "false");
        o.addProperty("isExternal", "false");
        o.addProperty("canDoBillPayment", String.valueOf(!Bank.isCard(a)));
        o.addProperty("accountNumber", Bank.str(id, "accountNumber"));
        o.addProperty("sortCode", Bank.str(id, "sortCode"));
        if (Bank.isCard(a)) o.addProperty("creditCardNumber", Bank.str(id, "rawIdValue"));
        copy(full, o, "availableBalance", "forecastUnclearedBalance", "accountOpeningDate", "overdraftLimit", "availableToSpend",
                "currentBalance", "creditLimit", "fullRepaymentAmount", "minimumRepaymentAmount", "isDetailAvailable", "dueDate", "statementDate");
        return o;
    }

    private static Object listCustomerAccounts(Call c) {
        c.session();
        JsonArray all = new JsonArray();
        JsonArray from = new JsonArray();
        for (JsonObject a : Bank.objects(c.bank.accounts)) {
            JsonObject ca = customerAccount(a);
            all.add(ca);
            // Money leaves from current and savings accounts; any open account can receive it.
            if (!Bank.isCard(a) && "ACTIVE".equals(Bank.str(a, "accountStatus"))) from.add(ca.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("customerAccounts", all);
        o.add("customerAccountsFrom", from);
        o.add("customerAccountsTo", all.deepCopy());
        o.addProperty("opstatus", 0);
        o.addProperty("httpStatusCode", 200);
        return o;
    }

    private static Object withStatementPreferences(Call c) {
        c.session();
        JsonArray list = new JsonArray();
        for (JsonObject a : Bank.objects(c.bank.accounts)) {
            JsonObject full = account(a);
            JsonObject o = new JsonObject();
            copy(full, o, "_accountType", "identifier", "ibanNumber", "bicNumber", "availableBalance", "overdraftLimit", "overdraftExceeded", "accountID");
            o.addProperty("hasCard", String.valueOf(Bank.bool(a, "hasCard")));
            o.addProperty("productCode", Bank.str(Bank.obj(a, "product"), "productCode"));
            o.addProperty("paperlessStatementsEnabled", String.valueOf(Bank.bool(a, "paperlessStatementsEnabled")));
            o.addProperty("paperlessStatementsToggleAvailable", String.valueOf(Bank.bool(a, "paperlessStatementsToggleAvailable")));
            o.addProperty("forecastClearedBalanceWithAuthorisation", Bank.str(full, "availableBalance"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("accounts", list);
        return o;
    }

    private static Object balance(Call c) {
        c.session();
        JsonObject id = c.o("accountID");
        JsonObject a = c.bank.accountOf(id.size() > 0 ? id : c.o("accountIDReq"));
        JsonObject o = new JsonObject();
        o.add("productTorreVio", Bank.arr(a, "interest").deepCopy());
        o.addProperty("accountInterest", Bank.str(a, "accountInterest"));
        return o;
    }

    private static Object searchTransactions(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        JsonObject criteria = c.o("transactionCriteria");
        String keyword = Bank.str(criteria, "keyword").toLowerCase();
        LocalDate from = Bank.date(Bank.str(criteria, "fromDate"));
        LocalDate to = Bank.date(Bank.str(criteria, "toDate"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Bank.objects(Bank.arr(a, "transactions"))) {
            LocalDate d = Bank.date(Bank.str(t, "date"));
            if (!keyword.isEmpty() && !Bank.str(t, "description").toLowerCase().contains(keyword)) continue;
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            list.add(t);
        }
        String order = Bank.str(c.o("sortCriteria"), "order");
        if (order.isEmpty()) order = Bank.str(Bank.obj(criteria, "sortCriteria"), "order");
        if ("ASC".equals(order)) Collections.reverse(list);
        // Paging continues from the transaction id of the last row the app already holds.
        JsonObject paging = c.o("pagingCriteria");
        int size = paging.has("pageSize") && paging.get("pageSize").getAsInt() > 0 ? paging.get("pageSize").getAsInt() : 100;
        long recordId = paging.has("recordId") && !paging.get("recordId").isJsonNull() ? paging.get("recordId").getAsLong() : 0;
        int start = 0;
        int end = Math.min(list.size(), size);
        for (int i = 0; recordId > 0 && i < list.size(); i++) {
            if (list.get(i).get("transactionId").getAsLong() != recordId) continue;
            boolean previous = "PREV".equals(Bank.str(paging, "direction"));
            start = previous ? Math.max(0, i - size) : i + 1;
            end = previous ? i : Math.min(list.size(), i + 1 + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : list.subList(start, end)) {
            BigDecimal amount = Bank.amount(Bank.str(t, "amount"));
            JsonObject o = new JsonObject();
            if (amount.signum() >= 0) o.addProperty("amountIn", Bank.money(amount));
            else o.addProperty("amountOut", Bank.money(amount.negate()));
            o.addProperty("description", Bank.str(t, "description"));
            JsonObject type = new JsonObject();
            type.addProperty("code", Bank.str(t, "typeCode"));
            type.addProperty("name", Bank.str(t, "typeName"));
            o.add("type", type);
            o.addProperty("balance", Bank.str(t, "balance"));
            o.add("transactionId", t.get("transactionId"));
            o.addProperty("datePosted", Bank.str(t, "date"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("transactions", out);
        o.addProperty("hasNext", end < list.size());
        o.addProperty("hasPrevious", start > 0);
        o.addProperty("twoFaRequired", false);
        o.addProperty("hasErrors", false);
        return o;
    }

    private static Object cardTransactions(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        JsonArray out = new JsonArray();
        for (JsonObject t : Bank.objects(Bank.arr(a, "transactions"))) {
            JsonObject o = new JsonObject();
            o.addProperty("date", Bank.str(t, "date"));
            o.addProperty("amount", Bank.str(t, "amount"));
            o.addProperty("description", Bank.str(t, "description"));
            o.addProperty("countryCode", t.has("countryCode") ? Bank.str(t, "countryCode") : "GB");
            o.addProperty("merchantCode", Bank.str(t, "typeCode"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("transactions", out);
        return o;
    }

    private static boolean isNew(JsonObject statement) {
        LocalDate produced = Bank.date(Bank.str(statement, "producedOn"));
        return !Bank.bool(statement, "viewed") && produced != null && !produced.isBefore(Bank.today().minusDays(31));
    }

    private static Object statements(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        JsonObject paging = c.o("pagingCriteria");
        int size = paging.has("pageSize") && paging.get("pageSize").getAsInt() > 0 ? paging.get("pageSize").getAsInt() : 100;
        int first = paging.has("recordId") ? Math.max(1, paging.get("recordId").getAsInt()) : 1;
        List<JsonObject> all = Bank.objects(Bank.arr(a, "statements"));
        JsonArray out = new JsonArray();
        for (JsonObject st : all) {
            int page = st.get("pageNumber").getAsInt();
            if (page < first || out.size() == size) continue;
            JsonObject o = new JsonObject();
            o.add("accountId", accountId(a));
            o.addProperty("producedOn", Bank.str(st, "producedOn"));
            o.addProperty("pageNumber", page);
            if (isNew(st)) o.addProperty("statementType", "NEW");
            out.add(o);
        }
        int last = out.isEmpty() ? first - 1 : out.get(out.size() - 1).getAsJsonObject().get("pageNumber").getAsInt();
        JsonObject o = new JsonObject();
        o.add("statements", out);
        o.addProperty("hasNext", last < all.size());
        o.addProperty("hasPrevious", first > 1);
        return o;
    }

    private static Object statementState(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        JsonObject o = new JsonObject();
        o.addProperty("enableToggle", Bank.bool(a, "paperlessStatementsToggleAvailable"));
        o.addProperty("currentState", Bank.bool(a, "paperlessStatementsEnabled"));
        return o;
    }

    private static Object toggleStatementState(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        if (!Bank.bool(a, "paperlessStatementsToggleAvailable")) return Call.errors("STATEMENTS_TOGGLE_UNAVAILABLE");
        boolean required = Bank.bool(c.body, "requiredState");
        a.addProperty("paperlessStatementsEnabled", required);
        JsonObject o = new JsonObject();
        o.addProperty("togglePaperless", required);
        return o;
    }

    /** The statement's PDF: the account, the date and the transactions booked in its period. */
    private static Object viewStatement(Call c) {
        c.session();
        JsonObject a = c.bank.accountOf(c.o("accountID"));
        int page = c.body.has("pageNumber") ? c.body.get("pageNumber").getAsInt() : 1;
        List<JsonObject> all = Bank.objects(Bank.arr(a, "statements"));
        if (page < 1 || page > all.size()) throw Call.fail(400, "STATEMENT_NOT_FOUND");
        JsonObject st = all.get(page - 1);
        st.addProperty("viewed", true);
        LocalDate produced = Bank.date(Bank.str(st, "producedOn"));
        LocalDate previous = page < all.size() ? Bank.date(Bank.str(all.get(page), "producedOn")) : produced.minusMonths(1);
        JsonObject id = Bank.obj(a, "identifier");
        List<String> lines = new ArrayList<>();
        lines.add("Statement for " + c.bank.customerName());
        lines.add(Bank.str(Bank.obj(a, "product"), "name") + "  " + (Bank.isCard(a)
                ? "card ending " + Bank.str(id, "rawIdValue").substring(Math.max(0, Bank.str(id, "rawIdValue").length() - 4))
                : Bank.str(id, "sortCode") + " " + Bank.str(id, "accountNumber")));
        lines.add("Period " + previous + " to " + produced + ", page " + page);
        lines.add("");
        for (JsonObject t : Bank.objects(Bank.arr(a, "transactions"))) {
            LocalDate d = Bank.date(Bank.str(t, "date"));
            if (d.isAfter(previous) && !d.isAfter(produced)) {
                lines.add(d + "  " + Bank.str(t, "description") + "  " + Bank.str(t, "amount") + "  balance " + Bank.str(t, "balance"));
            }
        }
        return new Call.Reply(200, "application/pdf", pdf(lines));
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL\n");
        for (String l : lines) {
            String safe = l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
