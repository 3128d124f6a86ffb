/*
 * Bundles a response stream with its expiry and string metadata, ready to hand to a CacheStore.
 */
package cache;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CacheResponse {
    private final InputStream stream;
    private final Expiry expiry;
    private final Map<String, String> metadata;

    public CacheResponse(InputStream stream, Expiry expiry, Map<String, String> metadata) {
        this.stream = stream;
        this.expiry = expiry;
        // Copies the caller's map and turns null into an empty map, so getMetadata never returns
        // null and later edits to the passed map do not show here.
        this.metadata = metadata == null ? new HashMap<>() : new HashMap<>(metadata);
    }

    public InputStream getStream() {
        return stream;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
