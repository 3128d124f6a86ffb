/*
 * Static provider that builds a CardControlInquiryRepository from its network data source via
 * DataSourceFactory.INSTANCE, and throws through Dagger's check if the result is null.
 */
package modules;

import cardcontrol.CardControlInquiryNetworkDataSource;
import cardcontrol.CardControlInquiryRepository;

public final class InquiryRepositoryFactory {
   public static CardControlInquiryRepository provideInquiryRepository(CardControlInquiryNetworkDataSource cardControlInquiryNetworkDataSource) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(app.di.modules.DataSourceFactory.INSTANCE.createInquiryRepository(cardControlInquiryNetworkDataSource));
   }
}
