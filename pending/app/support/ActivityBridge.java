package app.support;

import android.app.Activity;

public final class ActivityBridge {
    /**
     * Static wrapper over Navigation.findNavController for one host and view id.
     */
    public static final NavController resolve(Activity host, int id) {
        return Navigation.findNavController(host, id);
    }
}
