/*
 * Holds one shared instance, reachable only through INSTANCE; reset does nothing.
 */
package app.api;

public final class ChannelRegistry {

    private ChannelRegistry() {}

    public static final ChannelRegistry INSTANCE = new ChannelRegistry();

    /** No-op. */
    public static void reset() {}
}
