package api;

import java.util.HashMap;

/**
 * Base of the request models: the HTTP headers that go with the request.
 */
public class BaseRequestModel {
    private final transient HashMap<String, String> headers = new HashMap<>();

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
