// Stand-in for the bank's REST backend (cards and their controls), used by the start command and tests.
package bankstub;

import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;

final class Cards {
    private static final List<String> FLAGS = List.of("restrictAllFlag", "ecommRestrictFlag", "posRestrictFlag",
            "ctlsRestrictFlag", "ovrsRestrictFlag", "atmRestrictFlag", "gamblingRestrictFlag");
    private static final List<String> FLAG_NAMES = List.of("NO_RESTRICTIONS", "ALL_AUTHORISATION_RESTRICTED",
            "DOMESTIC_AUTHORISATION_RESTRICTED", "INTERNATIONAL_AUTHORISATION_RESTRICTED");

    private Cards() { }

    static void register(BankServer s) {
        s.route("POST", "/rmb/cards/cardControlInquiry", c -> {
            c.session();
            if (!c.s("dcidNo").equals(Bank.str(c.bank.customer, "digitalCustomerId"))) throw Call.fail(403, "CUSTOMER_MISMATCH");
            JsonObject o = new JsonObject();
            o.add("cards", c.bank.cards.deepCopy());
            return o;
        });
        s.route("POST", "/rmb/cards/cardControlUpdate", Cards::update);
    }

    /** Lifting a gambling block starts a 48-hour cooling-off period; blocking again ends it. */
    private static void coolOff(JsonObject card, String before, String after) {
        boolean lifted = !before.equals("0") && after.equals("0");
        card.addProperty("gamblingEffectFlag", lifted ? "Y" : "N");
        card.addProperty("gamblingCloRemaining", lifted ? "48" : "0");
        if (lifted) card.addProperty("gamblingEffectedTime", OffsetDateTime.now(ZoneOffset.UTC).plusHours(48).toString());
        else card.remove("gamblingEffectedTime");
    }

    /** Applies each control the request sets (flags travel as "0".."3" or as their enum names). */
    private static Object update(Call c) {
        c.session();
        String cardId = c.s("cardID", "cardNumber");
        JsonObject card = null;
        for (JsonObject k : Bank.objects(c.bank.cards)) if (cardId.equals(Bank.str(k, "cardID"))) card = k;
        if (card == null) throw Call.fail(400, "CARD_NOT_FOUND");
        JsonObject update = c.o("cardUpdate");
        for (String flag : FLAGS) {
            String value = Bank.str(update, flag);
            if (value.isEmpty()) continue;
            int named = FLAG_NAMES.indexOf(value);
            if (named >= 0) value = String.valueOf(named);
            if (!value.matches("[0-3]")) throw Call.fail(400, "INVALID_CARD_CONTROL");
            if (flag.equals("gamblingRestrictFlag")) coolOff(card, Bank.str(card, flag), value);
            card.addProperty(flag, value);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardId", cardId);
        o.addProperty("errorCode", 0);
        return o;
    }
}
