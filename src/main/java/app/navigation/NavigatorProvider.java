/*
 * Creates a new ActionOnlyDirections for ResourceIds.actionId on each call, typed as
 * ArgumentHolder.
 */
package app.navigation;

import app.quavetro.ResourceIds;

import support.ActionOnlyDirections;
import app.support.ArgumentHolder;

public class NavigatorProvider {
    public static ArgumentHolder createNavigator() {
        return new ActionOnlyDirections(ResourceIds.actionId);
    }
}
