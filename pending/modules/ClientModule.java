/*
 * Singleton module whose createClient calls a() on a freshly created bh.e_2 and returns the
 * result.
 */
package modules;

public final class ClientModule {
   public static final ClientModule INSTANCE = new ClientModule();

   private ClientModule() {
   }

   public final bh.d_2 createClient() {
      return new bh.e_2().a();
   }
}
