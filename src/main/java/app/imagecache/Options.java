package app.imagecache;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

/**
 * A class containing a map of options.
 */
public final class Options implements CacheKey {
    /**
     * Holds only explicitly set values; defaults stay on each Option, so they take no part in
     * equals, hashCode or the digest.
     */
    private final SimpleArrayMap<Option<?>, Object> values = new SimpleArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateKeyValue(
            Option<T> option, Object value, MessageDigest messageDigest) {
        // The cast holds because set() only pairs an Option<T> with a value of T.
        option.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each entry feeds its key bytes and value through its option's updater; empty updaters
        // contribute nothing.
        for (int i = 0; i < values.size(); i++) {
            updateKeyValue(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    /**
     * Returns the current value for the given {@link Option} or its default
     * value.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        if (values.containsKey(option)) {
            return (T) values.get(option);
        }
        return option.getValue();
    }

    /** Adds all of the given options to the current set of options. */
    public void putAll(Options other) {
        values.putAll(other.values);
    }

    /**
     * Sets the new value for the given {@link Option} on the current {@link Options}
     * object.
     */
    public <T> Options set(
            Option<T> option,
            T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
