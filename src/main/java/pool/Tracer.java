/*
 * Offers static tracing entry points that ignore their arguments.
 */
package pool;

// Tracing hooks; every call is a no-op.
public final class Tracer {
    public static void beginSection(String str) {
    }

    public static void endSection() {
    }

    public static void logEvent(String str, Object obj, Object obj2) {
    }

    public static void logEventDetails(String str, Object obj, Object obj2, Object obj3) {
    }

    /**
     * Returns -1 for every name, so no call yields a usable ID.
     */
    public static int getTraceId(String str) {
        return -1;
    }

    public static void logCounter(String str, int i) {
    }
}
