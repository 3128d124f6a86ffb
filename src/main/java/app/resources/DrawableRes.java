package app.resources;

import com.meldenia.mainapp.R;

public final class DrawableRes {

    /**
     * Both ids are inlined into callers at build time; recompile after edits.
     */
    public static final int drawableId = 0x7f0800ac;
    public static final int iconId = 0x7f0801cd;

    // Names the code uses, as resources from src/main/res.
    public static final int placeholder = R.drawable.placeholder;
}
