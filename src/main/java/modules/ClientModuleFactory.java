package modules;

public final class ClientModuleFactory implements yp.d_2 {
   /**
    * Static entry point that delegates to the single ClientModule instance.
    */
   public static bh.d_2 createClient() {
      return yp.c_2.c(ClientModule.INSTANCE.createClient());
   }
}
