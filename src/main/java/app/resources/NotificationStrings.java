package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class NotificationStrings {
    private NotificationStrings() {
    }

    public static final int channelDescription = R.string.channelDescription;
    public static final int channelId = R.string.channelId;
    public static final int channelName = R.string.channelName;
}
