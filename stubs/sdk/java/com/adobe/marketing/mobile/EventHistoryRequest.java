// Stand-in for the Adobe Experience Platform mobile SDK's EventHistoryRequest, not the SDK: a query over recorded events between two dates.
package com.adobe.marketing.mobile;

public class EventHistoryRequest {
    private final long fromDate;
    private final long toDate;

    /** Dates are epoch milliseconds; a toDate of 0 means "now". */
    public EventHistoryRequest(long fromDate, long toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public long getFromDate() {
        return fromDate;
    }

    public long getToDate() {
        return toDate;
    }
}
