/*
 * Progress bar styles, each carrying a fixed int: Spinner is 0 and Success is 1.
 */
package app.common;

public enum ProgressBarStyle {
    ProgressBar_Spinner(0),
    ProgressBar_Success(1);

    private final int value;

    ProgressBarStyle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
