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
        ConsentScope scope = s.getScope(s.getDataParams());
        return scope != null ? scope.name() : null;
    }
}
