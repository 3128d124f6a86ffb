/*
 * Returns module.providePaymentSessionStore(context), and checkNotNullFromProvides turns a null
 * result from the module into a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.authutil.PaymentSessionStore;
import dagger.internal.Preconditions;

public final class PaymentSessionStoreFactoryProvider {
    public static PaymentSessionStore provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentSessionStore(context));
    }
}
