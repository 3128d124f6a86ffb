/*
 * Returns the NavController for the view with the given id in the host activity by delegating to
 * Navigation.findNavController.
 */
package app.support;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ActivityBridge {
    public static final NavController resolve(Activity host, int id) {
        return Navigation.findNavController(host, id);
    }
}
