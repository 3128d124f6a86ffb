/*
 * Static provider that builds a CardControlUpdateRepository from its network data source via
 * DataSourceFactory.INSTANCE, and throws through Dagger's check if that result is null.
 */
package modules;

import app.cardcontrol.repository.CardControlUpdateNetworkDataSource;
import app.cardcontrol.repository.CardControlUpdateRepository;

public final class UpdateRepositoryFactory {
   public static CardControlUpdateRepository provideUpdateRepository(CardControlUpdateNetworkDataSource cardControlUpdateNetworkDataSource) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.modules.DataSourceFactory.INSTANCE.createUpdateRepository(cardControlUpdateNetworkDataSource));
   }
}
