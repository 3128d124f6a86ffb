package app.tas.providers;

import com.talratia.tas.TAS_OBJECT_REF;

public final class TasObjectRefProvider implements yp.d_2 {
    /**
     * Each call asks TasFactory.INSTANCE again, because nothing is cached in this class.
     */
    public static TAS_OBJECT_REF getTasObjectRef() {
        return yp.c_2.c(
                TasFactory.INSTANCE.createObjectRef()
        );    }
}
