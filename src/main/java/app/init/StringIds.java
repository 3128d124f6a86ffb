/*
 * Holds one int id as a compile-time constant, inlined wherever used.
 */
package app.init;

public final class StringIds {
    public static final int TITLE_RES_ID = 2132082733;
}
