package modules;

import app.cardcontrol.repository.CardControlUpdateNetworkDataSource;
import app.cardcontrol.repository.CardControlUpdateRepository;

public final class UpdateRepositoryFactory implements dagger.internal.Provider {
   /**
    * Forwards the data source unchanged to CardControlModule.INSTANCE and keeps no state of its
    * own.
    */
   public static CardControlUpdateRepository provideUpdateRepository(CardControlUpdateNetworkDataSource cardControlUpdateNetworkDataSource) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(CardControlModule.INSTANCE.provideUpdateRepository(cardControlUpdateNetworkDataSource));
   }
}
