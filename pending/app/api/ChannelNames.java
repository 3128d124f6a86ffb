package app.api;

import app.auth.AppLinksSession;
import app.auth.ConsentScope;

/** Channel naming derived from {@link AppLinksSession}. */
public final class ChannelNames {

    /** "OpenBanking" when applink mode is on, otherwise "internet". */
    public static final String channelType() {
        return AppLinksSession.INSTANCE.isCurrentAppLink() ? "OpenBanking" : "internet";
    }

    /**
     * Fixed value, whatever the applink mode.
     */
    public static final String mobileChannel() {
        return "MOB";
    }

    /** Active consent scope name when applink mode is on; otherwise null. */
    public static final String currentChannelName() {
        AppLinksSession s = AppLinksSession.INSTANCE;
        if (!s.isCurrentAppLink()) {
            return null;
        }
        // Mask 1 makes the callee use the default for its first argument, so the null passed there
        // is ignored.
        ConsentScope scope = AppLinksSession.getConsentScope$default(s, null, 1, null);
        return scope != null ? scope.name() : null;
    }
}
