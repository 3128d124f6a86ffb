// Stand-in for the bank's REST backend (HTTP server and routing), used by the start command and tests.
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the paths the app calls on 127.0.0.1. Each path is matched on its suffix, so any API
 * group, version or OAuth-admin prefix in front of it is accepted.
 */
public final class BankServer {

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, String suffix, Handler handler) { }

    volatile Bank bank;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();

    private BankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        bank = new Bank("http://127.0.0.1:" + http.getAddress().getPort());
        Auth.register(this);
        Accounts.register(this);
        Payments.register(this);
        Cards.register(this);
        Customer.register(this);
        OpenBanking.register(this);
        AppConfig.register(this);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with fresh state from the seed; port 0 picks a free port. */
    public static BankServer start(int port) throws IOException {
        return new BankServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return bank.baseUrl;
    }

    /** The last one-time code issued by sendOTP, or null when none was issued. */
    public String lastOtp() {
        synchronized (bank) {
            return bank.lastOtp;
        }
    }

    /** Back to the seeded state, as a freshly started server holds it. */
    public void reset() {
        bank = new Bank(bank.baseUrl);
    }

    /** Install ids of the devices whose registration the bank completed. */
    public List<String> registeredDevices() {
        synchronized (bank) {
            return bank.devices.values().stream().filter(d -> d.active).map(d -> d.deviceId).toList();
        }
    }

    /** Install ids of the devices with a session open at the bank. */
    public List<String> signedInDevices() {
        synchronized (bank) {
            return bank.sessions.values().stream().map(s -> bank.devices.get(s.deviceToken))
                    .filter(d -> d != null).map(d -> d.deviceId).toList();
        }
    }

    /** How often the bank was asked to keep the device's open session alive. */
    public int keepAlives(String deviceId) {
        synchronized (bank) {
            return bank.sessions.values().stream().filter(s -> bank.devices.get(s.deviceToken) != null
                    && bank.devices.get(s.deviceToken).deviceId.equals(deviceId)).mapToInt(s -> s.keepAlives).sum();
        }
    }

    /** Changes one of the translations (and settings) the app downloads, as the bank publishes them. */
    public void setTranslation(String key, String value) {
        synchronized (bank) {
            bank.i18n.addProperty(key, value);
        }
    }

    /** Changes one of the seeded customer's details, as the bank's records of a customer may differ. */
    public void setCustomerDetail(String name, String value) {
        synchronized (bank) {
            bank.customer.addProperty(name, value);
        }
    }

    /** Opens another current account [accountNumber] at the seeded sort code, named [name], holding [balance], as a customer may hold several. */
    public void openCurrentAccount(String name, String accountNumber, String balance) {
        synchronized (bank) {
            JsonObject a = bank.accounts.get(0).getAsJsonObject().deepCopy();
            JsonObject id = a.getAsJsonObject("identifier");
            id.addProperty("accountNumber", accountNumber);
            id.addProperty("rawIdValue", Bank.str(id, "sortCode") + accountNumber);
            a.getAsJsonObject("product").addProperty("name", name);
            a.addProperty("balance", balance);
            a.addProperty("hasCard", false);
            a.add("transactions", new JsonArray());
            a.add("statements", new JsonArray());
            bank.accounts.add(a);
        }
    }

    /** Makes the consent [consentId] name the account [accountNumber] at the seeded sort code, as a third party may name the account it asks for. */
    public void nameConsentAccount(String consentId, String accountNumber) {
        synchronized (bank) {
            JsonObject entry = new JsonObject();
            entry.addProperty("sortCode", Bank.str(Bank.obj(bank.accounts.get(0).getAsJsonObject(), "identifier"), "sortCode"));
            entry.addProperty("accountNumber", accountNumber);
            JsonArray named = new JsonArray();
            named.add(entry);
            bank.consent(consentId).add("accounts", named);
        }
    }

    /** Changes the status of the customer's account [rawIdValue] (blocked, closed), as the bank's records of an account may change. */
    public void setAccountStatus(String rawIdValue, String status) {
        synchronized (bank) {
            for (JsonObject a : Bank.objects(bank.accounts)) {
                if (rawIdValue.equals(Bank.str(Bank.obj(a, "identifier"), "rawIdValue"))) a.addProperty("accountStatus", status);
            }
        }
    }

    /** The consent [consentId] as the bank holds it now (its status and the accounts it covers), as JSON. */
    public String consent(String consentId) {
        synchronized (bank) {
            return Bank.GSON.toJson(bank.consent(consentId));
        }
    }

    /** The product applications the bank received, oldest first, as JSON. */
    public String applications() {
        synchronized (bank) {
            return Bank.GSON.toJson(bank.applications);
        }
    }

    /** Changes one of the card [cardId]'s details, as the bank's records of a card may differ (a control it cannot report). */
    public void setCardDetail(String cardId, String name, String value) {
        synchronized (bank) {
            for (JsonObject k : Bank.objects(bank.cards)) if (cardId.equals(Bank.str(k, "cardID"))) k.addProperty(name, value);
        }
    }

    /** The card [cardId] as the bank holds it now (its controls and gambling cooling-off), as JSON. */
    public String card(String cardId) {
        synchronized (bank) {
            for (JsonObject k : Bank.objects(bank.cards)) if (cardId.equals(Bank.str(k, "cardID"))) return Bank.GSON.toJson(k);
            return null;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.bank.verbose = true;
        System.out.println(server.baseUrl());
    }

    void route(String method, String suffix, Handler handler) {
        routes.add(new Route(method, suffix, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Route match = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (!path.endsWith(r.suffix)) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())
                        && (match == null || r.suffix.length() > match.suffix.length())) match = r;
            }
            Object result;
            Call call = null;
            int status = 200;
            try {
                if (match == null) throw new Call.ApiError(pathKnown ? 405 : 404, pathKnown ? "METHOD_NOT_ALLOWED" : "NOT_FOUND");
                Bank current = bank;
                call = new Call(ex, current);
                synchronized (current) {
                    result = match.handler.handle(call);
                }
            } catch (Call.ApiError e) {
                status = e.status;
                result = e.body();
            } catch (JsonParseException e) {
                status = 400;
                result = Call.errors("MALFORMED_JSON");
            } catch (Exception e) {
                status = 500;
                result = Call.errors("INTERNAL_SERVER_ERROR: " + e);
            }
            if (bank.verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
            Call.Reply reply = result instanceof Call.Reply r ? r : null;
            if (reply == null) {
                JsonElement json = (JsonElement) result;
                if (json instanceof JsonObject o && call != null && call.session != null && status < 300 && !o.has("token")) {
                    o.add("token", bank.jwtToken(call.session));
                }
                reply = new Call.Reply(status, "application/json; charset=utf-8", Bank.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
            if (call != null) call.responseHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            ex.getResponseBody().write(reply.body());
        }
    }
}
