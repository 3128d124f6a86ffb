/*
 * Cache storage contract; note that load takes group before key, while store and delete take key
 * first.
 */
package cache;

public interface CacheStore {
    boolean store(String key, String group, CacheResponse response);
    CachedData load(String group, String key);
    boolean delete(String key, String group);
}
