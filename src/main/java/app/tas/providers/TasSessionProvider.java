/*
 * Supplies a TasScanner that TasFactory.INSTANCE.createSession creates from a context and an
 * object ref; a null result throws NullPointerException through checkNotNullFromProvides.
 */
package app.tas.providers;

import android.content.Context;

import com.talratia.tas.TAS_OBJECT_REF;

import security.TasScanner;

public final class TasSessionProvider {

    public static TasScanner getTasSessionWithContext(Context context, TAS_OBJECT_REF tasObjRef) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                TasFactory.INSTANCE.createSession(
                        context,
                        tasObjRef
                )
        );
    }
}
