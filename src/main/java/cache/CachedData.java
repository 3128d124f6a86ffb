/*
 * Read view of a cached entry: its data stream and string metadata.
 */
package cache;

import java.io.InputStream;
import java.util.Map;

public interface CachedData {
    InputStream getData();

    Map<String, String> getMetadata();
}
