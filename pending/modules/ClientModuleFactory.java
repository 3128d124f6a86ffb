/*
 * Static provider that forwards to ClientModule.INSTANCE.createClient and throws through Dagger's
 * checkNotNullFromProvides if the result is null.
 */
package modules;

public final class ClientModuleFactory {
   public static bh.d_2 createClient() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.createClient());
   }
}
