/*
 * Extends the shared response fields with a replaceable detail object and an error-item list that
 * has a getter but no setter here.
 */
package api;

import java.util.List;

public final class ErrorResponse extends ApiResponse {
    private AppVersion detail;
    private List<ErrorItem> errors;

    public final AppVersion getDetail() {
        return this.detail;
    }

    public final void setDetail(AppVersion appVersion) {
        this.detail = appVersion;
    }

    public final List<ErrorItem> getErrors() {
        return this.errors;
    }


}
