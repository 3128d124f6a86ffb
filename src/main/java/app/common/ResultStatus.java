/*
 * Two-valued outcome: SUCCESS or ERROR.
 */
package app.common;

public enum ResultStatus {
    SUCCESS,
    ERROR
}
