package alvolio.ui;

/**
 * Takes no input and holds no state, so callers' disabled paths never run.
 */
public final class AlwaysTrueCheck {

    /**
     * @return always {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
