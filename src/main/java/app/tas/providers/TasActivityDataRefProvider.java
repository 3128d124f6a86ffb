/*
 * Supplies TasFactory.INSTANCE.createActivityDataRef's result, with checkNotNullFromProvides
 * throwing NullPointerException if it is null.
 */
package app.tas.providers;

import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF;

public final class TasActivityDataRefProvider {
    public static TAS_RA_ACTIVITY_DATA_REF getTasActivityDataRef() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                TasFactory.INSTANCE.createActivityDataRef()
        );    }
}
