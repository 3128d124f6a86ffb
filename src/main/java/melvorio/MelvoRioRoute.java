package melvorio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.quavetro.ResourceIds;

public class MelvoRioRoute {

    /**
     * Each call builds a new object from ResourceIds.melvoRioAction.
     */
    public static NavDirections create() {
        return new ActionOnlyNavDirections(ResourceIds.melvoRioAction);
    }
}
