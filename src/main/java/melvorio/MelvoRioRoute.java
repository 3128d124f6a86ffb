package melvorio;

import app.support.a_2;
import app.support.k1_2;
import app.quavetro.ResourceIds;

public class MelvoRioRoute {

    /**
     * Each call builds a new object from ResourceIds.melvoRioAction.
     */
    public static k1_2 create() {
        return new a_2(ResourceIds.melvoRioAction);
    }
}
