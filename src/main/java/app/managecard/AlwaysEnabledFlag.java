package app.managecard;

/**
 * Has no state or input, so any branch taken on false never runs.
 */
public final class AlwaysEnabledFlag {

    /**
     * @return always {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
