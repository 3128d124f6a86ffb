package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource navigation graphs (R.navigation) under the names the code uses.
 */
public final class NavGraphIds {
    private NavGraphIds() {
    }

    public static final int SECURITY_CHECK_FAILED = R.navigation.security_check_failed;
    public static final int SESSION_END = R.navigation.session_end;
}
