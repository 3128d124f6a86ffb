/*
 * Static null guards that throw at once: checkSet raises IllegalStateException naming the type's
 * canonical name, the others raise NullPointerException and return their argument for inline use.
 */
package app.di3;

public final class Preconditions {

    public static <T> void checkSet(T instance, Class<T> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkInstance(T instance) {
        // getClass() on null throws NullPointerException with no message; the result is discarded.
        instance.getClass();
        return instance;
    }


    public static <T extends Object> T checkNotNull(T instance, String formattedString) {
        if (instance == null) {
            throw new NullPointerException(formattedString);
        }
        return instance;
    }

    /**
     * Throws a {@link NullPointerException} if {@code instance} is null.
     */
    public static <T extends Object> T checkProvidesNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

}
