package app.resources;

public final class DrawableRes {

    /**
     * Both ids are inlined into callers at build time; recompile after edits.
     */
    public static final int drawableId = 0x7f0800ac;
    public static final int iconId = 0x7f0801cd;
}
