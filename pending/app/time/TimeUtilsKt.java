package app.time;

import com.adobe.marketing.mobile.f0_2;

public final class TimeUtilsKt {
    public static final long computeTimestamp(f0_2 stopWatch, Long timestamp) {
        return clampTimestamp(stopWatch, timestamp);
    }

    public static final long currentTimestamp(f0_2 stopWatch) {
        return resolveTimestamp(stopWatch);
    }

    private static final long clampTimestamp(f0_2 stopWatch, Long timestamp) {
        if (timestamp == null) {
            return stopWatch.a();
        }
        // Never earlier than stopWatch.a(): timestamp 100 with a() at 250 gives 250.
        return Math.max(timestamp.longValue(), stopWatch.a());
    }

    private static final long resolveTimestamp(f0_2 stopWatch) {
        // A zero from c() falls back to the wall clock in milliseconds.
        if (stopWatch.c() == 0) {
            return System.currentTimeMillis();
        }
        return stopWatch.c();
    }
}
