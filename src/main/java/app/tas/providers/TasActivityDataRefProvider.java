package app.tas.providers;

import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF;

public final class TasActivityDataRefProvider implements yp.d_2 {
    /**
     * Each call asks TasFactory.INSTANCE again, because nothing is cached in this class.
     */
    public static TAS_RA_ACTIVITY_DATA_REF getTasActivityDataRef() {
        return yp.c_2.c(
                TasFactory.INSTANCE.createActivityDataRef()
        );    }
}
