package app.time;

import com.adobe.marketing.mobile.EventHistoryRequest;

public final class TimeUtilsKt {
    public static final long computeTimestamp(EventHistoryRequest stopWatch, Long timestamp) {
        return clampTimestamp(stopWatch, timestamp);
    }

    public static final long currentTimestamp(EventHistoryRequest stopWatch) {
        return resolveTimestamp(stopWatch);
    }

    private static final long clampTimestamp(EventHistoryRequest stopWatch, Long timestamp) {
        if (timestamp == null) {
            return stopWatch.getFromDate();
        }
        // Never earlier than stopWatch.getFromDate(): timestamp 100 with getFromDate() at 250 gives 250.
        return Math.max(timestamp.longValue(), stopWatch.getFromDate());
    }

    private static final long resolveTimestamp(EventHistoryRequest stopWatch) {
        // A zero from getToDate() falls back to the wall clock in milliseconds.
        if (stopWatch.getToDate() == 0) {
            return System.currentTimeMillis();
        }
        return stopWatch.getToDate();
    }
}
