package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int infoBoxIconDescription = R.string.infoBoxIconDescription;
    public static final int infoBoxType1IconDescription = R.string.infoBoxType1IconDescription;
    public static final int infoBoxType2IconDescription = R.string.infoBoxType2IconDescription;
    public static final int successIconDescription = R.string.successIconDescription;
}
