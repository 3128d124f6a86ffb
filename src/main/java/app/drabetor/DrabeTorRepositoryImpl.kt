package app.drabetor

import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.DrabeTorResModel
import app.format.DateFormatter2
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that rejects consent via [dataSource]
 */
class DrabeTorRepositoryImpl(
    private val dataSource: DrabeTorDataSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DateFormatter2 {

    /**
     * Initiates the consent reject function
     */
    suspend fun drabeTor(
        requestBody: DrabeTorReqModel,
        consentId: String
    ): CoopResource<DrabeTorResModel> {
        // The call runs on the injected dispatcher, Dispatchers.Default unless overridden, so a
        // test dispatcher can be passed in. The caller's dispatcher is restored when withContext
        // returns.
        return withContext(defaultDispatcher) {
            // Whatever CoopResource the data source builds is returned unchanged, including the
            // consent-reject error it produces for a 500.
            dataSource.drabeTor(
                requestBody,
                consentId
            )
        }
    }

    //region Date Functions

    /**
     * Converts a date string to an [OffsetDateTime]
     */
    override fun fromServerDataStringToDate(dateString: String): OffsetDateTime? {
        // This and the overrides below only forward to the DateFormatter2 defaults. Their parsing
        // and formatting rules live there, so editing one here changes behaviour for this
        // repository alone.
        return super.fromServerDataStringToDate(dateString)
    }

    /**
     * Converts an OB consent date string to an [OffsetDateTime]
     */
    override fun fromObieConsentServerDataStringToDate(dateString: String): OffsetDateTime? {
        return super.fromObieConsentServerDataStringToDate(dateString)
    }

    /**
     * Converts a date string to the display date format in GMT
     */
    override fun toDisplayDateFormatGMT(dateString: String): String {
        return super.toDisplayDateFormatGMT(dateString)
    }

    /**
     * Converts an [OffsetDateTime] to a day, month and full year date display format
     */
    override fun toDayMonthAndYearFormat(time: OffsetDateTime): String {
        return super.toDayMonthAndYearFormat(time)
    }

    /**
     * Converts an [OffsetDateTime] to a week day, day, month and full year date display format
     */
    override fun toWeekDaysDayMonthAndYearFormat(time: OffsetDateTime): String {
        return super.toWeekDaysDayMonthAndYearFormat(time)
    }

    /**
     * Converts an [OffsetDateTime] to a day, month and full year in the GMT time zone
     */
    override fun toDayMonthYearInGMT(time: OffsetDateTime): String {
        return super.toDayMonthYearInGMT(time)
    }

    /**
     * Checks the format of a date string
     */
    override fun toCheckDateFormat(dateString: String): Boolean {
        return super.toCheckDateFormat(dateString)
    }

    /**
     * Checks if two times exist on the same day
     */
    override fun isSameDay(
        time: OffsetDateTime,
        otherTime: OffsetDateTime
    ): Boolean {
        return super.isSameDay(time, otherTime)
    }

    /**
     * Checks if a date string and a time exist on the same day
     */
    override fun isSameDayComparisonWithString(
        dateString: String,
        time: OffsetDateTime
    ): Boolean {
        return super.isSameDayComparisonWithString(dateString, time)
    }

    /**
     * Returns a 'day' day suffix, based on the 'day' number in the month
     * eg. 30 would return th, so the date would be 30th. Whereas 3 would return rd,
     * so the date would be 3rd.
     */
    override fun getDaySuffix(day: Int): String {
        return super.getDaySuffix(day)
    }
    //endregion
}
