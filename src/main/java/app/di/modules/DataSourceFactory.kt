package app.di.modules

import app.cardcontrol.repository.CardControlUpdateNetworkDataSource
import app.cardcontrol.repository.CardControlUpdateRepository
import cardcontrol.CardControlInquiryNetworkDataSource
import cardcontrol.CardControlInquiryRepository

/**
 * Factory object for creating repositories from their data sources.
 *
 */
object DataSourceFactory {

    /**
     * Creates a [CardControlInquiryRepository] backed by the given data source.
     *
     * @param dataSource - The data source used by the repository.
     */
    fun createInquiryRepository(dataSource: CardControlInquiryNetworkDataSource): CardControlInquiryRepository {
        // Each call builds a new repository around the given data source. No instance is cached or
        // shared.
        return CardControlInquiryRepository(dataSource)
    }

    /**
     * Creates a [CardControlUpdateRepository] backed by the given data source.
     *
     * @param dataSource - The data source used by the repository.
     */
    fun createUpdateRepository(dataSource: CardControlUpdateNetworkDataSource): CardControlUpdateRepository {
        // As above, a new repository is built for every call.
        return CardControlUpdateRepository(dataSource)
    }

}
