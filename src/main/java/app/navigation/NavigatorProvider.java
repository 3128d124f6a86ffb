package app.navigation;

import app.quavetro.ResourceIds;

import support.AccountDataSource;
import app.support.ArgumentHolder;

public class NavigatorProvider {
    /**
     * Builds a new instance on every call, passing ResourceIds.actionId.
     */
    public static ArgumentHolder createNavigator() {
        return new AccountDataSource(ResourceIds.actionId);
    }
}
