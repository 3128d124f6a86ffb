package modules;

import app.cardcontrol.repository.CardControlUpdateNetworkDataSource;
import app.cardcontrol.repository.CardControlUpdateRepository;

public final class UpdateRepositoryFactory implements yp.d_2 {
   /**
    * Forwards the data source unchanged to CardControlModule.INSTANCE and keeps no state of its
    * own.
    */
   public static CardControlUpdateRepository provideUpdateRepository(CardControlUpdateNetworkDataSource cardControlUpdateNetworkDataSource) {
      return yp.c_2.c(CardControlModule.INSTANCE.provideUpdateRepository(cardControlUpdateNetworkDataSource));
   }
}
