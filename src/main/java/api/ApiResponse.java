package api;

/**
 * Status fields are boxed Integers, so callers must check for null before unboxing.
 */
public class ApiResponse {
    private DateTime dateTime;
    private Integer httpStatusCode;
    private Integer opstatus;

    // The stored value is never read here; this always yields null.
    public final DateTime getDateTime() {
        return null;
    }

    public final Integer getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public final Integer getOpstatus() {
        return this.opstatus;
    }

    public static final class DateTime {
    }

}
