package app.resources;

public final class StringRes {

    /**
     * Constant copied into callers when compiled; changing it needs their rebuild.
     */
    public static final int stringId = 0x7f120002;
}
