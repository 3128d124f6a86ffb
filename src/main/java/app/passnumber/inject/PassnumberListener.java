/*
 * Callbacks for start, an int step code, and a result carrying session and request id strings.
 */
package app.passnumber.inject;

public interface PassnumberListener {
    void onStart();
    void onResult(String sessionId, String requestId);
    void onStep(int code);

}
