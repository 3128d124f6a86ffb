/*
 * Turns the shared MiteTraApplicationSubmissionDetails object into an ordered list of labelled
 * rows for a confirmation screen, then submits the application through SubmitMiteTraRepository.
 * Every label is translated once, when the view model is built, using the passed Context.
 * buildDetailItems reads the shared details, writes the computed years and months at each address
 * back into that same object, and publishes the rows through detailItems. Those stored durations
 * are refreshed only when buildDetailItems runs. submitMiteTraApplication runs in viewModelScope,
 * wraps the repository call in loadingState, and sends the outcome either to submitResult or to
 * the inherited error LiveData.
 */
package app.callback

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.format.Translator
import app.model.ConfirmDetailItem
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import ixladex.SubmitMiteTraRepository
import ui2.TextFormatter

class ConfirmMiteTraViewModel(
    private val context: Context,
    private val submitMiteTraRepository: SubmitMiteTraRepository
) : ConsentRedirectionViewModel(), Translator, DateFormatter, TextFormatter {

      /**
       * Only this class writes the result; observers get the read-only submitResult view below.
       */
      private val mutableSubmitResult =
        MutableLiveData<CoopResource<SubmitMiteTraResponseModel>>()
    val submitResult: LiveData<CoopResource<SubmitMiteTraResponseModel>>
        get() = mutableSubmitResult

    /**
     * The whole list is replaced on each buildDetailItems call rather than edited in place, so
     * observers always receive a complete, freshly ordered list.
     */
    val detailItems = MutableLiveData<ArrayList<ConfirmDetailItem>>()
    /**
     * Like every label below, this is evaluated once in the initializer, so it keeps whatever
     * translate returned at construction time.
     */
    val toolbarTitle =
        translate("i18n.common.product.online_saver.confirm_your_details.title.text", context)

    private val submitButtonLabel =
        translate("i18n.common.productApplication.submitApplication", context)
    private val confirmCheckboxLabel =
        translate("i18n.common.productApplication.playback.confirm_application_checkbox_label", context)

    /**
     * Section titles are set only on the first row of their section, through the heading field;
     * the other rows leave heading unset.
     */
    private val aboutYouLabel = translate("i18n.common.productApplication.playback.about_you", context)
    private val yourAddressLabel =
        translate("i18n.common.productApplication.playback.your_address", context)
    private val applicationDetailsLabel =
        translate("i18n.common.productApplication.playback.application_details", context)

    private val nameLabel = translate("i18n.common.productApplication.playback.name", context)
    private val initialsLabel = translate("i18n.common.productApplication.playback.initials", context)
    private val previousNameLabel =
        translate("i18n.common.productApplication.playback.previous_name", context)
    private val dateOfBirthLabel =
        translate("i18n.common.productApplication.playback.date_of_birth", context)
    private val genderLabel = translate("i18n.common.productApplication.playback.gender", context)
    private val nationalityLabel =
        translate("i18n.common.productApplication.playback.country_of_nationality", context)
    private val maritalStatusLabel =
        translate("i18n.common.productApplication.playback.marital_status", context)
    private val dependantsLabel =
        translate("i18n.common.productApplication.playback.dependents", context)
    private val employmentStatusLabel =
        translate("i18n.common.productApplication.playback.employment_status", context)

    private val currentAddressLabel =
        translate("i18n.common.productApplication.playback.current_address", context)
    private val residentialStatusLabel =
        translate("i18n.common.productApplication.playback.residential_status", context)
    private val timeAtAddressLabel =
        translate("i18n.common.productApplication.playback.time_at_address", context)
    private val previousAddressLabel =
        translate("i18n.common.productApplication.playback.previous_address", context)

    private val ukTaxResidentLabel =
        translate("i18n.common.product.online_saver.uk_tax_resident.question.text", context)
    private val taxOtherThanUkLabel =
        translate("i18n.common.product.online_saver.tax_other_than_uk.question.text", context)
    private val usCitizenLabel =
        translate("i18n.common.product.online_saver.us_citizen_question.title.text", context)

    /**
     * Builds the full list of detail items displayed on the confirm screen.
     * Optional fields (e.g. My Initials, Previous Known Name, Previous Address)
     * are included only when populated.
     * The submit button and checkbox confirmation label are added as the last item.
     */
    fun buildDetailItems() {
        // The order of the add calls is the order the rows appear on screen.
        val items = ArrayList<ConfirmDetailItem>()

        // About You
        items.add(
            ConfirmDetailItem().apply {
                label = nameLabel
                heading = aboutYouLabel
                value = MiteTraApplicationSubmissionDetails.name
            }
        )
        // isNullOrEmpty skips the row for both null and an empty string, but a whitespace-only
        // value still produces a row.
        if (!MiteTraApplicationSubmissionDetails.initials.isNullOrEmpty()) {
            items.add(
                ConfirmDetailItem().apply {
                    label = initialsLabel
                    value = MiteTraApplicationSubmissionDetails.initials
                }
            )
        }
        if (!MiteTraApplicationSubmissionDetails.previousName.isNullOrEmpty()) {
            items.add(
                ConfirmDetailItem().apply {
                    label = previousNameLabel
                    value = MiteTraApplicationSubmissionDetails.previousName
                }
            )
        }
        items.add(
            ConfirmDetailItem().apply {
                label = dateOfBirthLabel
                // The source pattern expects a full timestamp with milliseconds and an offset
                // without a colon, such as +0000, and keeps only the day, month and year as
                // dd/MM/yyyy.
                value = convertDateFormat(
                    MiteTraApplicationSubmissionDetails.dob,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
                    "dd/MM/yyyy"
                )
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = genderLabel
                value = MiteTraApplicationSubmissionDetails.gender
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = nationalityLabel
                value = MiteTraApplicationSubmissionDetails.countryOfNationality
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = maritalStatusLabel
                // The safe call leaves the row's value null when no marital status was chosen; the
                // row is still added.
                value = MiteTraApplicationSubmissionDetails.maritalStatus?.maritalStatusListValue
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = dependantsLabel
                value = MiteTraApplicationSubmissionDetails.numberOfDependants?.dependantListValue
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = employmentStatusLabel
                value = MiteTraApplicationSubmissionDetails.empStatus?.employmentStatusListValue
            }
        )

        // Your Address
        items.add(
            ConfirmDetailItem().apply {
                label = currentAddressLabel
                heading = yourAddressLabel
                // If currentAddressDetails is null, all five entries passed here are null.
                value = joinAddressLines(
                    arrayOf(
                        MiteTraApplicationSubmissionDetails.currentAddressDetails?.line1,
                        MiteTraApplicationSubmissionDetails.currentAddressDetails?.line2,
                        MiteTraApplicationSubmissionDetails.currentAddressDetails?.line3,
                        MiteTraApplicationSubmissionDetails.currentAddressDetails?.line4,
                        MiteTraApplicationSubmissionDetails.currentAddressDetails?.postCode
                    )
                )
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = residentialStatusLabel
                // A non-empty free-text otherResidentialStatus takes priority over the list value,
                // so the list choice is shown only when the free text is empty.
                value = if (MiteTraApplicationSubmissionDetails.otherResidentialStatus.isEmpty()) {
                    MiteTraApplicationSubmissionDetails.residentialStatus?.residentialStatusListValue
                } else {
                    MiteTraApplicationSubmissionDetails.otherResidentialStatus
                }
            }
        )

        // Measures from the date the applicant moved in up to now on the Europe/London clock; for
        // example, a move-in three years and two months ago yields year 3 and month 2. The
        // optional sections in the second pattern exist because OffsetDateTime.toString drops zero
        // seconds and prints 3, 6 or 9 fraction digits.
        val currentAddressTimeDifference = monthYearBetween(
            parseDateTime(
                MiteTraApplicationSubmissionDetails.timeAtCurrentAddress,
                "yyyy-MM-dd'T'HH:mmXXX['Z']"
            ),
            parseDateTime(
                OffsetDateTime.now(ZoneId.of("Europe/London")).toString(),
                "yyyy-MM-dd'T'HH:mm[:ss][.SSSSSSSSS][.SSSSSS][.SSS][XX][XXX]['Z']"
            )
        )
        items.add(
            ConfirmDetailItem().apply {
                label = timeAtAddressLabel
                value = formatMonthYearDiff(currentAddressTimeDifference)
            }
        )

        // This side effect stores the computed duration in the shared details object, so
        // buildDetailItems changes more than just what the screen shows.
        MiteTraApplicationSubmissionDetails.yearsAtCurrentAddress =
            currentAddressTimeDifference.year
        MiteTraApplicationSubmissionDetails.monthsAtCurrentAddress =
            currentAddressTimeDifference.month

        // The check uses previousAddress, but the row's text comes from editedPreviousAddress.
        if (!MiteTraApplicationSubmissionDetails.previousAddress.isNullOrEmpty() && !MiteTraApplicationSubmissionDetails.isAddressGreaterThan3Years) {
            items.add(
                ConfirmDetailItem().apply {
                    label = previousAddressLabel
                    value = joinAddressLines(
                        arrayOf(
                            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line1,
                            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line2,
                            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line3,
                            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line4,
                            MiteTraApplicationSubmissionDetails.editedPreviousAddress.postCode
                        )
                    )
                }
            )
        }

        // This block requires both previous-address values and, like the row above, that
        // isAddressGreaterThan3Years is false, so the time row follows the previous address row.
        if (!MiteTraApplicationSubmissionDetails.previousAddress.isNullOrEmpty() && !MiteTraApplicationSubmissionDetails.timeAtPreviousAddress.isNullOrEmpty() && !MiteTraApplicationSubmissionDetails.isAddressGreaterThan3Years) {
            // The previous address is measured from timeAtPreviousAddress up to the move-in date
            // of the current address, not up to now. Its start value is parsed with the flexible
            // pattern, while the current move-in date uses the stricter one.
            val previousAddressTimeDifference = monthYearBetween(
                parseDateTime(
                    MiteTraApplicationSubmissionDetails.timeAtPreviousAddress,
                    "yyyy-MM-dd'T'HH:mm[:ss][.SSSSSSSSS][.SSSSSS][.SSS][XX][XXX]['Z']"
                ),
                parseDateTime(
                    MiteTraApplicationSubmissionDetails.timeAtCurrentAddress,
                    "yyyy-MM-dd'T'HH:mmXXX['Z']"
                )
            )

            // This reuses the same label as the current-address time row; the two rows are told
            // apart only by sitting directly under their own address row.
            items.add(
                ConfirmDetailItem().apply {
                    label = timeAtAddressLabel
                    value = formatMonthYearDiff(previousAddressTimeDifference)
                }
            )

            // These fields are written only inside this branch, so when the branch is skipped they
            // keep whatever value they had before.
            MiteTraApplicationSubmissionDetails.yearsAtPreviousAddress =
                previousAddressTimeDifference.year
            MiteTraApplicationSubmissionDetails.monthsAtPreviousAddress =
                previousAddressTimeDifference.month
        }

        // Application Details
        items.add(
            ConfirmDetailItem().apply {
                label = ukTaxResidentLabel
                heading = applicationDetailsLabel
                // The three answers are shown exactly as stored, with no translation or
                // formatting.
                value = MiteTraApplicationSubmissionDetails.areYouUKTaxResident
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = taxOtherThanUkLabel
                value = MiteTraApplicationSubmissionDetails.doYouPayTaxOtherThanUK
            }
        )
        items.add(
            ConfirmDetailItem().apply {
                label = usCitizenLabel
                value = MiteTraApplicationSubmissionDetails.areYouUSCitizen
            }
        )

        // Submit confirmation checkbox + button
        items.add(
            ConfirmDetailItem().apply {
                // This row has no value; its heading carries the button text instead of a section
                // title.
                label = confirmCheckboxLabel
                heading = submitButtonLabel
            }
        )

        // Assigning value rather than calling postValue means this method has to be called on the
        // main thread.
        detailItems.value = items
    }

    /**
     * Submits the online saver application to the backend.
     * Calls the [SubmitMiteTraRepository] repository to submit the application.
     * A successful result is posted to [mutableSubmitResult]; errors go to the error live data.
     */
    fun submitMiteTraApplication() {
        // The coroutine is cancelled automatically when the view model is cleared. It runs on the
        // main dispatcher, which is what allows the direct value assignments below.
        viewModelScope.launch {
            loadingState.value = true
            // This suspends until the repository returns. The literal "Online Saver" is the only
            // argument passed.
            val submitMiteTraResource = submitMiteTraRepository.submitMiteTra("Online Saver")
            // Only the SUCCESS and ERROR statuses are handled; any other status posts nothing,
            // although the loading flag is still reset afterwards.
            when (submitMiteTraResource.status) {
                CoopResourceStatus.SUCCESS -> {
                    mutableSubmitResult.value = submitMiteTraResource
                }
                CoopResourceStatus.ERROR -> {
                    val error = submitMiteTraResource.error
                    // A missing error is replaced with GLOBAL_ERROR, so an ERROR status always
                    // gives error observers a value.
                    if (error != null) {
                        mutableErrors.value = error
                    } else {
                        mutableErrors.value = CoopResourceError.GLOBAL_ERROR()
                    }
                }
            }
            loadingState.value = false
        }
    }
}
