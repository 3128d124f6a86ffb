/*
 * Assembles the submission body from the shared MiteTraApplicationSubmissionDetails state and the
 * journey string. The partner code comes from AppConfig's theme, and the timestamp is taken in
 * London time. Personal sections are derived with truncation and null-dependent rules. The journey
 * decides both the product name and whether finance, employer and credit-card sections are sent at
 * all.
 */
package ixladex

import android.content.Context
import app.common.AppConfig
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatIsoTimestamp
import app.format.Translator
import com.meldenia.cooprest.models.request.AdditionalCardHolderData
import com.meldenia.cooprest.models.request.AliasDetails1
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.CreditCardApplicationDetails
import com.meldenia.cooprest.models.request.EditedPreviousAddress
import com.meldenia.cooprest.models.request.EmployerAddress
import com.meldenia.cooprest.models.request.EmployerDetails
import com.meldenia.cooprest.models.request.EmployerPhone
import com.meldenia.cooprest.models.request.FinanceDetails
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.request.PersonalDetails
import com.meldenia.cooprest.models.request.ProductDetails
import com.meldenia.cooprest.models.request.SubmitMiteTraRequestModel
import com.meldenia.cooprest.models.request.TimeAtCurrentAddress
import com.meldenia.cooprest.models.request.TimeAtPreviousAddress
import com.meldenia.cooprest.models.request.TimeWithEmployer
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Builds the submission body from the values held in MiteTraApplicationSubmissionDetails at
 * the moment createRequest is called, so every field must be filled before submitting.
 */
class SubmitMiteTraRequestFactory : DateFormatter2, Translator {
    /**
     * Public entry point; it only delegates, so every request goes through the same build path.
     */
    fun createRequest(context: Context, journey: String): SubmitMiteTraRequestModel {
        return buildRequest(context, journey)
    }

    private fun buildRequest(context: Context, journey: String): SubmitMiteTraRequestModel {
        val partnerCode = AppConfig.getInstance().theme

        val clientContext = ClientContext(partnerCode)

        // The match is exact and case-sensitive: "3 Year Fixed Card" gives "VISA", while any other
        // journey string, including an empty one, gives "Savings".
        var product = "Savings"
        if (journey == "3 Year Fixed Card") {
            product = "VISA"
        }

        val zoneId = ZoneId.of("Europe/London")
        // The current instant is stamped with the London offset. A null result from
        // formatIsoTimestamp is sent as an empty string.
        val productDetails = ProductDetails(product, formatIsoTimestamp(OffsetDateTime.now(zoneId)) ?: "", journey)

        val timeAtCurrentAddress =
            TimeAtCurrentAddress(
                MiteTraApplicationSubmissionDetails.monthsAtCurrentAddress,
                MiteTraApplicationSubmissionDetails.yearsAtCurrentAddress
            )

        // Previous-address time is built only when both months and years are non-null. If either
        // one is missing, the whole section stays null.
        var timeAtPreviousAddress: TimeAtPreviousAddress? = null
        if (MiteTraApplicationSubmissionDetails.monthsAtPreviousAddress != null
            && MiteTraApplicationSubmissionDetails.yearsAtPreviousAddress != null
        ) {
            timeAtPreviousAddress = TimeAtPreviousAddress(
                MiteTraApplicationSubmissionDetails.monthsAtPreviousAddress,
                MiteTraApplicationSubmissionDetails.yearsAtPreviousAddress
            )
        }

        // Each line defaults to empty when null and is cut to its first 30 characters, so a
        // 35-character line loses its last 5. Postcode and country code pass through unchanged.
        val editedPreviousAddress = EditedPreviousAddress(
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line1.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line2.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line3.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.line4.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.postCode,
            MiteTraApplicationSubmissionDetails.editedPreviousAddress.countryCode
        )

        // If customerDetails is null, title, surname and forename are all null.
        val aliasDetails = AliasDetails1(
            MiteTraApplicationSubmissionDetails.customerDetails?.title,
            MiteTraApplicationSubmissionDetails.customerDetails?.surname,
            MiteTraApplicationSubmissionDetails.customerDetails?.forename
        )

        // Only a stored gender equal to the translated option1 text gives "M". Any other value,
        // including null or a different translation, gives "F".
        val gender =
            if (MiteTraApplicationSubmissionDetails.gender == translate(
                    "i18n.common.product.online_saver.gender_identification.option1.value.text",
                    context
                )
            )
                "M"
            else
                "F"

        // The flag is set when the address was edited or a previous-address time exists, but its
        // value is the edited flag itself. So with times present and the flag false you send
        // false, and with the flag null you still send null.
        var previousAddressField: Boolean? = null
        if (MiteTraApplicationSubmissionDetails.previousAddressEdited == true || timeAtPreviousAddress != null) {
            previousAddressField = MiteTraApplicationSubmissionDetails.previousAddressEdited
        }

        var editedPreviousAddressField: EditedPreviousAddress? = null
        // The edited address is always built but is attached only when the edited flag is exactly
        // true.
        if (MiteTraApplicationSubmissionDetails.previousAddressEdited == true) {
            editedPreviousAddressField = editedPreviousAddress
        }

        // Marital and employment keys go through toString, so a missing status is sent as the text
        // "null". The dependants key must turn into numeric text, or toInt throws before any
        // request is made.
        val personalDetails = PersonalDetails(
            gender,
            previousAddressField,
            timeAtCurrentAddress,
            editedPreviousAddressField,
            MiteTraApplicationSubmissionDetails.maritalStatus?.maritalStatusListKey.toString(),
            MiteTraApplicationSubmissionDetails.numberOfDependants?.dependantListKey.toString().toInt(),
            MiteTraApplicationSubmissionDetails.residentialStatus?.residentialStatusListKey,
            MiteTraApplicationSubmissionDetails.otherResidentialStatus,
            MiteTraApplicationSubmissionDetails.empStatus?.employmentStatusListKey.toString(),
            MiteTraApplicationSubmissionDetails.customerDetails?.niNumber,
            MiteTraApplicationSubmissionDetails.countryOfNationalityKey,
            timeAtPreviousAddress,
            aliasDetails
        )

        // The two boolean arguments are fixed to true and one string argument is fixed to empty.
        // Every other argument is copied from the stored details unchanged.
        val financeDetails = FinanceDetails(
            true,
            MiteTraApplicationSubmissionDetails.mainAccountNumber,
            MiteTraApplicationSubmissionDetails.mainAccountHolderName,
            MiteTraApplicationSubmissionDetails.mainAccountSortCode,
            MiteTraApplicationSubmissionDetails.mainAccountRollNumber,
            MiteTraApplicationSubmissionDetails.mainAccountNumYears,
            true,
            MiteTraApplicationSubmissionDetails.chequeGuaranteeCard,
            MiteTraApplicationSubmissionDetails.creditCard,
            "",
            MiteTraApplicationSubmissionDetails.grossAnnualIncome,
            MiteTraApplicationSubmissionDetails.monthlyNetIncome,
            MiteTraApplicationSubmissionDetails.monthlyMortgageRent,
            MiteTraApplicationSubmissionDetails.monthlyCouncilTax,
            MiteTraApplicationSubmissionDetails.monthlyUtilityBillPayments,
            MiteTraApplicationSubmissionDetails.monthlyTVTelecomsPayments,
            MiteTraApplicationSubmissionDetails.monthlyOtherOutgoings,
            MiteTraApplicationSubmissionDetails.expectedIncreaseInExpenditure,
            MiteTraApplicationSubmissionDetails.creditCardFlag,
            MiteTraApplicationSubmissionDetails.grossAnnualOtherIncome,
            MiteTraApplicationSubmissionDetails.expectedDropInIncome,
            MiteTraApplicationSubmissionDetails.expectedRetirementAge
        )

        // The lines follow the same null-to-empty, 30-character rule. Postcode and country code go
        // through toString first, so null would become "null", but see the postcode check below.
        val employerAddress = EmployerAddress(
            MiteTraApplicationSubmissionDetails.employerAddress.line1.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.employerAddress.line2.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.employerAddress.line3.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.employerAddress.line4.orEmpty().take(30),
            MiteTraApplicationSubmissionDetails.employerAddress.postCode.toString().take(30),
            MiteTraApplicationSubmissionDetails.employerAddress.countryCode.toString()
        )

        // The employer address is attached only when its postcode is non-empty, so a missing
        // postcode drops the whole address. The phone is always an EmployerPhone built with no
        // arguments.
        val eDetails = EmployerDetails(
            MiteTraApplicationSubmissionDetails.jobTitle,
            MiteTraApplicationSubmissionDetails.employerName,
            EmployerPhone(),
            if (MiteTraApplicationSubmissionDetails.employerAddress.postCode.isNullOrEmpty()
            ) null else employerAddress,
            TimeWithEmployer(
                MiteTraApplicationSubmissionDetails.monthsTimeEmployer,
                MiteTraApplicationSubmissionDetails.yearsTimeEmployer
            ))

        // The third argument is fixed to an empty string. Both the additional holder's nationality
        // code and the applicant's countryOfNationality are passed.
        val additionalCardHolderData = AdditionalCardHolderData(
            MiteTraApplicationSubmissionDetails.additionalCardHolderTitle,
            MiteTraApplicationSubmissionDetails.additionalCardHolderFirstName,
            "",
            MiteTraApplicationSubmissionDetails.additionalCardHolderSurname,
            MiteTraApplicationSubmissionDetails.additionalCardHolderGender,
            MiteTraApplicationSubmissionDetails.additionalCardHolderDateOfBirth,
            MiteTraApplicationSubmissionDetails.additionalCardHolderNationalityCode,
            MiteTraApplicationSubmissionDetails.countryOfNationality
        )

        // This runs on every journey, so requiredCreditLimit must convert with toInt even for
        // savings, where the result is then discarded.
        val creditCardApplicationDetails = CreditCardApplicationDetails(
            additionalCardHolderData,
            MiteTraApplicationSubmissionDetails.requiredCreditLimit.toInt()
        )

        // Only the exact card journey sends the finance, employer and credit-card sections.
        return if (journey == "3 Year Fixed Card") {
            SubmitMiteTraRequestModel(
                clientContext = clientContext,
                productDetails = productDetails,
                personalDetails = personalDetails,
                financeDetails = financeDetails,
                employerDetails = eDetails,
                creditCardApplicationDetails = creditCardApplicationDetails
            )
        } else {
            // Other journeys pass only client, product and personal details. The finance and
            // employer objects built above are not used here.
            SubmitMiteTraRequestModel(
                clientContext = clientContext,
                productDetails = productDetails,
                personalDetails = personalDetails,
            )
        }
    }

    companion object
}
