package api;

/**
 * One error of an {@link ErrorResponse}: its code (for example SERVICE_UNAVAILABLE).
 */
public final class ErrorItem {
    private String code;

    public final String getCode() {
        return this.code;
    }
}
