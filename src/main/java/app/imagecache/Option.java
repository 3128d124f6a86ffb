package app.imagecache;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * An option identified by a string key, with a default value and an updater
 * that feeds the key and a value into a message digest.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
    /**
     * Updates a message digest with an option's key bytes and value.
     *
     * @param <T> The type of Object used to update the digest.
     */
    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    private final T defaultValue;
    private final String key;
    /**
     * Lazily cached bytes of key in CacheKey.CHARSET; volatile so the filled array is seen across
     * threads.
     */
    private volatile byte[] keyBytes;
    private final Updater<T> updater;

    /**
     * Reads nothing, so ofKey and withDefault options add nothing to a digest.
     */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public static <T> Option<T> create(String key, T defaultValue,
                                       Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    private Option(String key, T defaultValue,
                   Updater<T> updater) {
        // Key must be non-empty and updater non-null; defaultValue may be null.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        // Threads racing here each encode and store equal bytes, so any stored result serves.
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> withDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    /**
     * Gets the default value of this option.
     */
    public T getValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key counts: the same key with different defaults or updaters gives equal
            // options and equal hashes.
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(T newValue, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), newValue, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }
}
