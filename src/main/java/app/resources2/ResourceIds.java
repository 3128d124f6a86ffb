package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int notification_settings_image_description = R.string.notification_settings_image_description;
}
