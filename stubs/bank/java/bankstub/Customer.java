// Stand-in for the bank's REST backend (customer details, marketing preferences, addresses, product applications and documents), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Customer {
    private static final List<String> CONTACT_FIELDS = List.of("contactNumber1", "contactNumber2", "contactNumber3",
            "contactNumber3Extn", "emailAddress");
    private static final List<String> ADDRESS_FIELDS = List.of("addressLine1", "addressLine2", "addressLine3", "addressLine4",
            "postCode", "countryCode");
    private static final List<String> MARKETING = List.of("telephoneOptOut", "postOptOut", "emailOptOut", "smsOptOut",
            "thirdPartyOptOut");

    private Customer() { }

    static void register(BankServer s) {
        s.route("POST", "/rmb/customer/getCustomer", Customer::profile);
        s.route("POST", "/rmb/customer/updateCustomer", Customer::update);
        s.route("POST", "/rmb/customer/getMkgtPref", c -> {
            c.session();
            JsonObject o = new JsonObject();
            o.add("mktPreferences", Bank.obj(c.bank.customer, "marketing").deepCopy());
            return o;
        });
        s.route("POST", "/rmb/customer/updateMkgtPref", Customer::updateMarketing);
        s.route("POST", "/rmb/product/easyClick/getCustomerDetails", Customer::fullDetails);
        s.route("POST", "/rmb/product/easyClick/refdata", c -> {
            c.session();
            return c.bank.referenceData.deepCopy();
        });
        s.route("POST", "/rmb/address/getPostCodeLookUp", Customer::postcodeLookup);
        s.route("POST", "/rmb/product/easyClick/coop", Customer::submitApplication);
        s.route("GET", ".pdf", Customer::productDocument);
    }

    /**
     * A product's document, as the product list (credit cards) and the translations (Online Saver) name it by its
     * address: a PDF that names the document; 404 for an address no product names.
     */
    private static Object productDocument(Call c) {
        Map<String, String> titles = new LinkedHashMap<>();
        for (JsonObject p : Bank.objects(Bank.resource("/product_list.json").getAsJsonArray("products"))) {
            for (JsonObject d : Bank.objects(Bank.arr(Bank.obj(p, "details"), "documents"))) {
                titles.put(path(Bank.str(d, "url")), Bank.str(c.bank.i18n, Bank.str(p, "name")) + ": " + Bank.str(c.bank.i18n, Bank.str(d, "name")));
            }
        }
        for (String key : c.bank.i18n.keySet()) {
            if (key.endsWith("_pdf.url")) {
                titles.put(path(Bank.str(c.bank.i18n, key)), Bank.str(c.bank.i18n, key.replace("_pdf.url", "_pdf_title.text")));
            }
        }
        String title = titles.get(c.path());
        if (title == null) throw Call.fail(404, "DOCUMENT_NOT_FOUND");
        return new Call.Reply(200, "application/pdf", Accounts.pdf(List.of(title)));
    }

    private static String path(String url) {
        return java.net.URI.create(url).getPath();
    }

    private static void copy(JsonObject from, JsonObject to, List<String> keys) {
        for (String k : keys) to.addProperty(k, Bank.str(from, k));
    }

    private static Object profile(Call c) {
        c.session();
        JsonObject cu = c.bank.customer;
        JsonObject o = new JsonObject();
        copy(cu, o, List.of("title", "initials", "surname", "middleName", "country"));
        o.addProperty("firstName", Bank.str(cu, "forename"));
        o.addProperty("userName", Bank.str(cu, "username"));
        copy(cu, o, CONTACT_FIELDS);
        copy(cu, o, ADDRESS_FIELDS);
        o.addProperty("editProfileAllowed", true);
        return o;
    }

    /** IN001 checks the new contact or address details; IN002, after a step-up, saves them. */
    private static Object update(Call c) {
        Bank b = c.bank;
        Bank.Session session = c.session();
        boolean execute = "IN002".equals(Bank.str(Bank.obj(c.o("clientContext"), "serviceIdentifier"), "inFld"));
        Map<String, String> changes = new LinkedHashMap<>();
        List<String> fields = new ArrayList<>(CONTACT_FIELDS);
        fields.addAll(ADDRESS_FIELDS);
        for (String f : fields) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) changes.put(f, c.body.get(f).getAsString().trim());
        }
        if (changes.isEmpty()) throw Call.fail(400, "NO_CHANGES");
        if (changes.containsKey("emailAddress") && !changes.get("emailAddress").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Call.fail(206, "customer.invalidEmailAddress");
        }
        for (String phone : List.of("contactNumber1", "contactNumber2", "contactNumber3")) {
            String digits = Bank.digits(changes.getOrDefault(phone, ""));
            if (changes.containsKey(phone) && !changes.get(phone).isEmpty() && (digits.length() < 10 || digits.length() > 11)) {
                throw Call.fail(206, "customer.invalidPhoneNumber");
            }
        }
        boolean addressChange = changes.keySet().stream().anyMatch(ADDRESS_FIELDS::contains);
        // A new address replaces the whole old one; only the country carries over when not sent.
        for (String f : ADDRESS_FIELDS) {
            if (addressChange && !changes.containsKey(f)) changes.put(f, f.equals("countryCode") ? Bank.str(b.customer, f) : "");
        }
        if (addressChange && (changes.getOrDefault("addressLine1", "").isEmpty() || changes.getOrDefault("postCode", "").isEmpty())) {
            throw Call.fail(206, "customer.invalidAddress");
        }
        JsonObject echo = new JsonObject();
        for (String f : fields) echo.addProperty(f, changes.getOrDefault(f, Bank.str(b.customer, f)));
        echo.addProperty("country", Bank.str(b.customer, "country"));
        JsonObject service = new JsonObject();
        service.addProperty("inFld", "IN002");
        service.addProperty("tfld", b.token());
        service.addProperty("aflg", false);
        service.addProperty("aFlg", "N");
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        o.add("updateCustomerProfileRequest", echo);
        o.add("serviceIdentifierResponseData", service);
        if (!execute) return o;
        if (!b.consumeStepUp(session)) throw Call.fail(403, "STEP_UP_REQUIRED");
        if (addressChange) {
            // The old home address becomes the previous address.
            JsonObject previous = new JsonObject();
            for (int i = 1; i <= 4; i++) previous.addProperty("line" + i, Bank.str(b.customer, "addressLine" + i));
            previous.addProperty("postCode", Bank.str(b.customer, "postCode"));
            previous.addProperty("countryCode", Bank.str(b.customer, "countryCode"));
            b.customer.add("previousAddress", previous);
        }
        changes.forEach(b.customer::addProperty);
        return o;
    }

    private static Object updateMarketing(Call c) {
        c.session();
        JsonObject prefs = c.o("mktPreferences");
        JsonObject stored = Bank.obj(c.bank.customer, "marketing");
        for (String k : MARKETING) if (prefs.has(k)) stored.addProperty(k, Bank.bool(prefs, k));
        JsonObject o = new JsonObject();
        o.addProperty("updated", true);
        return o;
    }

    private static JsonObject address(JsonObject source, String prefix) {
        JsonObject a = new JsonObject();
        for (int i = 1; i <= 4; i++) a.addProperty("line" + i, Bank.str(source, prefix + i));
        a.addProperty("postCode", Bank.str(source, "postCode"));
        a.addProperty("countryCode", Bank.str(source, "countryCode"));
        return a;
    }

    private static Object fullDetails(Call c) {
        c.session();
        JsonObject cu = c.bank.customer;
        JsonObject o = new JsonObject();
        copy(cu, o, List.of("title", "initials", "surname", "dateOfBirth", "forename", "niNumber", "middleName", "emailAddress"));
        o.addProperty("name", c.bank.customerName());
        o.addProperty("mobilePhone", Bank.str(cu, "contactNumber1"));
        o.addProperty("homePhone", Bank.str(cu, "contactNumber2"));
        o.addProperty("workPhone", Bank.str(cu, "contactNumber3"));
        o.addProperty("workPhoneExtn", Bank.str(cu, "contactNumber3Extn"));
        JsonObject present = address(cu, "addressLine");
        JsonObject previous = address(Bank.obj(cu, "previousAddress"), "line");
        o.add("presentAddress", present);
        o.add("previousAddress", previous);
        JsonArray presentList = new JsonArray();
        presentList.add(present.deepCopy());
        JsonArray previousList = new JsonArray();
        previousList.add(previous.deepCopy());
        o.add("presentAddressCoop", presentList);
        o.add("previousAddressCoop", previousList);
        o.addProperty("hasErrors", false);
        return o;
    }

    private static Object postcodeLookup(Call c) {
        c.session();
        String wanted = c.s("postCode").replaceAll("\\s", "").toUpperCase();
        if (wanted.isEmpty()) throw Call.fail(400, "POSTCODE_MISSING");
        JsonArray items = new JsonArray();
        List<JsonObject> all = Bank.objects(c.bank.addresses);
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i);
            if (!Bank.str(a, "postCode").replaceAll("\\s", "").equalsIgnoreCase(wanted)) continue;
            List<String> parts = new ArrayList<>();
            for (String k : List.of("line1", "line2", "line3", "line4", "postCode")) if (!Bank.str(a, k).isEmpty()) parts.add(Bank.str(a, k));
            JsonObject item = new JsonObject();
            item.addProperty("isExpandable", false);
            item.addProperty("isComplete", true);
            item.addProperty("isSelected", false);
            item.addProperty("sid", "ADR" + (i + 1));
            item.addProperty("itemText", String.join(",", parts));
            items.add(item);
        }
        JsonObject results = new JsonObject();
        results.addProperty("NumItems", String.valueOf(items.size()));
        results.add("Items", items);
        JsonObject o = new JsonObject();
        o.addProperty("Status", items.isEmpty() ? "NO_RESULTS" : "OK");
        o.add("Results", results);
        return o;
    }

    private static Object submitApplication(Call c) {
        c.session();
        JsonObject product = c.o("productDetails");
        if (Bank.str(product, "productType", "productName").isEmpty() || c.o("personalDetails").size() == 0) {
            throw Call.fail(206, "application.detailsMissing");
        }
        String number = c.bank.newId("APP");
        JsonObject application = c.body.deepCopy();
        application.remove("clientContext");
        application.addProperty("applicationNumber", number);
        c.bank.applications.add(application);
        JsonObject o = new JsonObject();
        o.addProperty("responseFlag", "Y");
        o.addProperty("applicationNumber", number);
        return o;
    }
}
