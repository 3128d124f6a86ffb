package modules;

import cardcontrol.CardControlInquiryNetworkDataSource;
import cardcontrol.CardControlInquiryRepository;

public final class InquiryRepositoryFactory implements yp.d_2 {
   /**
    * Passes the data source straight to the CardControlModule singleton; no instance is kept here.
    */
   public static CardControlInquiryRepository provideInquiryRepository(CardControlInquiryNetworkDataSource cardControlInquiryNetworkDataSource) {
      return yp.c_2.c(CardControlModule.INSTANCE.provideInquiryRepository(cardControlInquiryNetworkDataSource));
   }
}
