/*
 * Supplies TasFactory.INSTANCE.createObjectRef's result and rejects null through
 * checkNotNullFromProvides.
 */
package app.tas.providers;

import com.talratia.tas.TAS_OBJECT_REF;

public final class TasObjectRefProvider {
    public static TAS_OBJECT_REF getTasObjectRef() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                TasFactory.INSTANCE.createObjectRef()
        );    }
}
