/*
 * Interface for a session store holding a token, string key-value pairs and a retry count, plus
 * token checks.
 */
package app.authutil;

public interface PaymentSessionStore {

    String getToken();

    void put(String key, String value);

    String getValue(String key);

    void clear();

    boolean isValid(String token);

    void reset();

    int getRetryCount();

    void setRetryCount(int count);

    void setToken(String jwt);
}
