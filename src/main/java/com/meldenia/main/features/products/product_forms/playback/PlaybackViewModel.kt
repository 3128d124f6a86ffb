/*
 * Builds the read-only review list for a product application and turns the collected answers into
 * a submission. refreshItems runs at construction and after setAnswers. It lays out the
 * customer-detail rows, then a header and answer rows for each group that has answers, then a
 * footer, and publishes the result to state. populateSubmissionDetails flattens the answers by
 * question id, adds derived answers, and writes fields onto the shared
 * MiteTraApplicationSubmissionDetails object. submitMiteTraApplication posts the repository result
 * or an error, with loadingState raised around the call, and section navigation and submit are
 * handed to an optional PlaybackListener.
 */
package com.meldenia.main.features.products.product_forms.playback

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopcore.model.NameModel
import com.meldenia.coopcore.model.NameModelPresentable
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.request.ProductDetails
import com.meldenia.cooprest.models.response.AccountAnswer
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.ChoiceAnswer
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.DateAnswer
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Group
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.QuestionIdType
import com.meldenia.cooprest.models.response.QuestionType
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel
import com.meldenia.cooprest.models.response.TextAnswer
import com.meldenia.cooprest.models.response.displayText
import support.CustomerTemplateFiller
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneId
import app.form.items.PlaybackFooter
import app.form.items.PlaybackGroupItem
import app.form.items.PlaybackItem
import app.form.items.PlaybackQuestion
import kotlinx.coroutines.launch
import app.account.display.AccountDisplay
import qj.flatMapToId
import playback.PlaybackListener
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatIsoDate
import app.format.DateFormatter2.DateFormatHelpers.formatMonthYearOffset
import app.format.Translator
import app.format.toTitleCase
import ixladex.SubmitMiteTraRepository

/**
 * answers is keyed first by group id and then by question id; it is a var so that setAnswers can
 * replace it and rebuild the list, while groups fixes the display order of sections.
 */
class PlaybackViewModel(
    private val context: Context,
    private val customerDetails: FullCustomerDetailsResModel?,
    private val groups: List<Group>,
    private var answers: Map<String, Map<String, Answer>>,
    private val repository: SubmitMiteTraRepository,
) : ConsentRedirectionViewModel(),
    DateFormatter2,
    Translator,
    CustomerTemplateFiller,
    NameModelPresentable,
    DateFormatter,
    CurrencyFormatter {

    companion object {
        /**
         * Id of the synthetic header group that customerDetailItems puts first; it is not one of
         * the ids in groups.
         */
        const val CUSTOMER_DETAILS_GROUP_ID = "CUSTOMER_DETAILS_GROUP_ID"
    }

    /**
     * Until setListener is called, openSection and onContinue have no effect.
     */
    private var listener: PlaybackListener? = null

    /**
     * items is the full ordered list the screen renders, from the customer-detail header down to
     * the footer.
     */
    data class ViewState(
        val items: List<PlaybackItem> = emptyList(),
        val isNextButtonEnabled: Boolean = false,
    )

    /**
     * Lazy, so it is created on first use by refreshItems inside init, and holds a value before
     * any observer attaches.
     */
    val state by lazy { MutableLiveData<ViewState>() }

    val title = translate("i18n.common.productApplication.your_application_title", context)

    private val mutableSubmitStatus =
        MutableLiveData<CoopResource<SubmitMiteTraResponseModel>>()
    val submitStatus: LiveData<CoopResource<SubmitMiteTraResponseModel>> = mutableSubmitStatus

    /**
     * Runs after the property initializers above, so the list is built from the constructor
     * arguments as soon as the view model exists.
     */
    init {
        refreshItems()
    }

    /**
     * Maps one stored answer to zero or more review rows with question as the label. Currency text
     * is rounded for display, a choice shows its description or falls back to its value when the
     * description is null, and an account answer expands to three rows. Checkbox answers produce
     * no row. Because the when is used as a value with no else branch, it has to cover every
     * Answer subtype.
     */
    private fun answerToItems(
        answer: Answer,
        type: QuestionType,
        question: String,
    ): List<PlaybackItem> {
        val answers: List<PlaybackItem> =
            when (answer) {
                is TextAnswer -> {
                    listOf(
                        PlaybackQuestion(
                            question,
                            if (type == QuestionType.CURRENCY) {
                                answer.answer.formatCurrencyRounded()
                            } else {
                                answer.answer
                            },
                        ),
                    )
                }

                is ChoiceAnswer -> {
                    listOf(
                        PlaybackQuestion(question, answer.choice.description ?: answer.choice.value),
                    )
                }

                is AddressAnswer -> {
                    listOf(PlaybackQuestion(question, answer.address.displayText()))
                }

                is DateAnswer -> {
                    listOf(
                        PlaybackQuestion(
                            question,
                            when (type) {
                                // Month-and-year questions show only month and year; every other
                                // date type is shown as a full local date.
                                QuestionType.MONTH_AND_YEAR ->
                                    formatMonthYearOffset(answer.answer)

                                else -> formatDate(answer.answer.toLocalDate())
                            },
                        ),
                    )
                }

                is AccountAnswer -> accountDetailItems(answer.accountModel)

                is CheckboxCheckedAnswer -> emptyList()
            }

        return answers
    }

    /**
     * The section is opened only when customer details were supplied; with null details the call
     * is dropped silently.
     */
    fun openSection(section: String) {
        if (customerDetails != null) {
            listener?.onOpenSection(section, customerDetails)
        }
    }

    fun onContinue() {
        listener?.onSubmit()
    }

    /**
     * Takes no result and returns nothing: all output goes onto
     * MiteTraApplicationSubmissionDetails. A missing or wrongly typed answer falls back to a blank
     * string, zero, false, an empty Address or null, depending on the field.
     */
    fun populateSubmissionDetails(product: Product) {
        // A mutable copy indexed by question id, so the derived answers added below go into this
        // map and do not change answers.
        val answersIds: MutableMap<String, Answer> = answers.flatMapToId().toMutableMap()

        // Copies the details of the selected account into the answers
        val account = answersIds[QuestionIdType.CustomerSelectedAccount.value]
        if (account is AccountAnswer) {
            account.accountModel?.let {
                it.accountOpeningDate?.let { accOpeningDate ->
                    val date = fromServerDataStringToDate(accOpeningDate)
                    if (date != null) {
                        answersIds[QuestionIdType.AccountAge.value] = DateAnswer(date)
                    }
                }
                answersIds[QuestionIdType.AccountHolderName.value] =
                    TextAnswer(
                        it.accountHolderName
                            ?: "",
                    )
                answersIds[QuestionIdType.AccountNumber.value] =
                    TextAnswer(it.accountNumber ?: "")
                // The roll number is always blanked when an account is selected, whatever was
                // entered before.
                answersIds[QuestionIdType.RollNumber.value] = TextAnswer("")
                answersIds[QuestionIdType.SortCode.value] = TextAnswer(it.sortCode ?: "")
            }
        }

        // UK nationals get the United Kingdom as nationality
        val additionalCardHolderNationality =
            answersIds[QuestionIdType.AdditionalCardHolderUkNational.value]
        // Only a choice key of exactly "true" counts. In that case a fixed United Kingdom choice
        // replaces any nationality answer, and that choice carries the UK-national key.
        if (additionalCardHolderNationality is ChoiceAnswer && additionalCardHolderNationality.choice.key == "true") {
            answersIds[QuestionIdType.AdditionalCardHolderNationality.value] =
                ChoiceAnswer(Choice(additionalCardHolderNationality.choice.key, "GB", "United Kingdom"))
        }

        val myNationality = answersIds[QuestionIdType.UkNational.value]
        if (myNationality is ChoiceAnswer && myNationality.choice.key == "true") {
            answersIds[QuestionIdType.Nationality.value] =
                ChoiceAnswer(Choice(myNationality.choice.key, "GB", "United Kingdom"))
        }

        // Any previous-address answer marks the previous home as selected, which sets
        // previousAddressEdited to true further down.
        val changeAddress = answersIds[QuestionIdType.CustomerPreviousAddress.value]
        if (changeAddress is AddressAnswer) {
            answersIds[QuestionIdType.PreviousHomeSelection.value] = TextAnswer("true")
        }

        val productDetailsReq = ProductDetails()
        // The first character of the translated product type is dropped; for example "_credit"
        // would become "credit".
        productDetailsReq.productType =
            translate(product.productType.toString(), context).removeRange(0, 1)
        productDetailsReq.productName = product.name.toString()
        // The start date is the London time at the moment of the call, so each call stamps a new
        // date.
        val time = OffsetDateTime.now(ZoneId.of("Europe/London"))
        productDetailsReq.apply {
            applicationStartDate = formatIsoDate(time)
        }
        // The results are assigned onto MiteTraApplicationSubmissionDetails and nothing is
        // returned. Calling this again overwrites every field listed here.
        MiteTraApplicationSubmissionDetails.apply {
            this.productDetails = productDetailsReq
            this.gender =
                (answersIds[QuestionIdType.GenderIdentity.value] as? ChoiceAnswer)?.choice?.value
                    ?: ""
            // Only the literal text "true", in any letter case, gives true; a missing answer gives
            // false.
            this.previousAddressEdited =
                (
                    answersIds[QuestionIdType.PreviousHomeSelection.value]
                        as? TextAnswer
                )?.answer
                    ?.toBoolean() ?: false
            // Months and years at the current address come from the same move-in date, each
            // computed separately; both are 0 when there is no move-in date.
            this.monthsAtCurrentAddress =
                (answersIds[QuestionIdType.MoveInDateCurrentAddress.value] as? DateAnswer)?.answer
                    ?.toLocalDate()
                    ?.monthYearSinceNow()
                    ?.month ?: 0
            this.yearsAtCurrentAddress =
                (answersIds[QuestionIdType.MoveInDateCurrentAddress.value] as? DateAnswer)?.answer
                    ?.toLocalDate()
                    ?.monthYearSinceNow()
                    ?.year ?: 0
            this.editedPreviousAddress =
                (answersIds[QuestionIdType.CustomerPreviousAddress.value] as? AddressAnswer)
                    ?.address ?: Address()
            // The chosen value goes in the first slot here and for residential status, but in the
            // second slot for dependants and employment status.
            this.maritalStatus =
                StaticDataResModel.MaritalStatusList(
                    (answersIds[QuestionIdType.MaritalStatus.value] as? ChoiceAnswer)?.choice?.value
                        ?: "",
                    "",
                )
            this.numberOfDependants =
                StaticDataResModel.DependantList(
                    "",
                    (answersIds[QuestionIdType.Dependants.value] as? ChoiceAnswer)?.choice?.value
                        ?: "",
                )
            this.residentialStatus =
                StaticDataResModel.ResidentialStatusList(
                    (
                        answersIds[QuestionIdType.ResidentialStatus.value]
                            as? ChoiceAnswer
                    )?.choice?.value
                        ?: "",
                    "",
                )
            this.otherResidentialStatus =
                (answersIds[QuestionIdType.OtherResidentialStatus.value] as? TextAnswer)?.answer
                    ?: ""
            this.empStatus =
                StaticDataResModel.EmploymentStatusList(
                    "",
                    (answersIds[QuestionIdType.EmploymentStatus.value] as? ChoiceAnswer)?.choice?.value
                        ?: "",
                )
            this.countryOfNationalityKey =
                (answersIds[QuestionIdType.Nationality.value] as? ChoiceAnswer)?.choice?.value
                    ?: ""
            val currentAddressDate =
                (
                    answersIds[QuestionIdType.MoveInDateCurrentAddress.value] as? DateAnswer
                )?.answer
            val previousMoveInDate =
                (
                    answersIds[QuestionIdType.MoveInDatePreviousAddress.value] as? DateAnswer
                )?.answer?.toLocalDate()
            // Time at the previous address runs until the move into the current one
            this.monthsAtPreviousAddress =
                currentAddressDate?.toLocalDate()?.let { previousMoveInDate?.monthYearSinceNow(it)?.month }
            this.yearsAtPreviousAddress =
                currentAddressDate?.toLocalDate()?.let { previousMoveInDate?.monthYearSinceNow(it)?.year }
            // Inside apply this sets the submission's own customerDetails, filled only with the
            // previous title and names. It is not the view model's customerDetails.
            this.customerDetails =
                FullCustomerDetailsResModel(
                    (
                        answersIds[QuestionIdType.PreviousNameTitle.value]
                            as? ChoiceAnswer
                    )?.choice?.value
                        ?: "",
                    surname =
                        (
                            answersIds[QuestionIdType.PrevousNameSurname.value]
                                as? TextAnswer
                        )?.answer
                            ?: "",
                    forename =
                        (
                            answersIds[QuestionIdType.PreviousNameFirstname.value]
                                as? TextAnswer
                        )?.answer
                            ?: "",
                )
            // The account holder name is cut to 24 characters
            val accountHolderName =
                (answersIds[QuestionIdType.AccountHolderName.value] as? TextAnswer)?.answer?.let {
                    // For example, a 30-character name keeps only its first 24 characters; a
                    // missing name becomes blank.
                    if (it.length > 24) it.substring(0, 24) else it
                }
                    ?: ""
            this.mainAccountNumber =
                (answersIds[QuestionIdType.AccountNumber.value] as? TextAnswer)?.answer
                    ?: ""
            this.mainAccountHolderName = accountHolderName
            this.mainAccountSortCode =
                (answersIds[QuestionIdType.SortCode.value] as? TextAnswer)?.answer ?: ""
            this.mainAccountRollNumber =
                (answersIds[QuestionIdType.RollNumber.value] as? TextAnswer)?.answer ?: ""
            // The account age in years is capped at 99, so an age of 120 is sent as 99; with no
            // AccountAge answer it is 0.
            this.mainAccountNumYears =
                (answersIds[QuestionIdType.AccountAge.value] as? DateAnswer)?.answer
                    ?.age()
                    ?.let { if (it > 99) 99 else it } ?: 0
            // Yes/no choices are read from the choice key, and a missing answer gives false.
            this.chequeGuaranteeCard =
                (
                    ((answersIds[QuestionIdType.DebitCards.value] as? ChoiceAnswer)?.choice?.key)
                        ?: ""
                ).toBoolean()
            // The same credit-card answer is sent twice: here as the raw key string, and later as
            // the boolean creditCardFlag.
            this.creditCard =
                (answersIds[QuestionIdType.CreditCards.value] as? ChoiceAnswer)?.choice?.key ?: ""
            // toInt throws NumberFormatException for text that is not a plain integer, such as
            // "1,000" or "12.50", so these income and outgoing answers must hold digits only.
            this.grossAnnualIncome =
                (answersIds[QuestionIdType.AnnualIncome.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.monthlyNetIncome =
                (answersIds[QuestionIdType.MonthlyIncome.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.monthlyCouncilTax =
                (answersIds[QuestionIdType.CouncilTaxBills.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.monthlyUtilityBillPayments =
                (answersIds[QuestionIdType.UtilityBills.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.monthlyTVTelecomsPayments =
                (answersIds[QuestionIdType.TvBroadbandPhoneBills.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.monthlyOtherOutgoings =
                (answersIds[QuestionIdType.OtherBills.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.expectedIncreaseInExpenditure =
                (
                    ((answersIds[QuestionIdType.IncomeRise.value] as? ChoiceAnswer)?.choice?.key)
                        ?: ""
                ).toBoolean()
            this.creditCardFlag =
                (
                    ((answersIds[QuestionIdType.CreditCards.value] as? ChoiceAnswer)?.choice?.key)
                        ?: ""
                ).toBoolean()
            this.grossAnnualOtherIncome =
                (answersIds[QuestionIdType.HouseholdIncome.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.expectedDropInIncome =
                (
                    ((answersIds[QuestionIdType.IncomeDrop.value] as? ChoiceAnswer)?.choice?.key)
                        ?: ""
                ).toBoolean()
            this.expectedRetirementAge =
                (answersIds[QuestionIdType.RetirementAge.value] as? TextAnswer)?.answer?.toInt()
                    ?: 0
            this.jobTitle = (answersIds[QuestionIdType.JobTitle.value] as? TextAnswer)?.answer
                ?: ""
            this.employerName =
                (answersIds[QuestionIdType.EmployerName.value] as? TextAnswer)?.answer ?: ""
            this.employerAddress =
                (answersIds[QuestionIdType.EmployerAddress.value] as? AddressAnswer)?.address
                    ?: Address()
            this.monthsTimeEmployer =
                (answersIds[QuestionIdType.EmplomentStart.value] as? DateAnswer)?.answer
                    ?.toLocalDate()
                    ?.monthYearSinceNow()
                    ?.month ?: 0
            this.yearsTimeEmployer =
                (answersIds[QuestionIdType.EmplomentStart.value] as? DateAnswer)?.answer
                    ?.toLocalDate()
                    ?.monthYearSinceNow()
                    ?.year ?: 0
            // Unlike the income fields, an unparseable credit limit does not throw; it becomes
            // zero.
            this.requiredCreditLimit =
                (answersIds[QuestionIdType.CreditLimit.value] as? TextAnswer)?.answer
                    ?.toBigDecimalOrNull()
                    ?: BigDecimal.ZERO
            this.additionalCardHolderTitle =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderTitle.value]
                        as? ChoiceAnswer
                )?.choice?.value
                    ?: ""
            this.additionalCardHolderFirstName =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderFirstName.value]
                        as? TextAnswer
                )?.answer
                    ?: ""
            this.additionalCardHolderSurname =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderSurname.value]
                        as? TextAnswer
                )?.answer
                    ?: ""
            this.additionalCardHolderGender =
                (answersIds[QuestionIdType.AdditionalCardHolderGender.value] as? ChoiceAnswer)?.choice?.key
                    ?: ""
            // The date of birth is sent as an ISO date string, or blank when it is missing.
            this.additionalCardHolderDateOfBirth =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderDateOfBirth.value]
                        as? DateAnswer
                )?.answer?.let { formatIsoDate(it) }
                    ?: ""
            // Code and display name come from the same nationality choice, as value and
            // description, so a UK national gets the fixed United Kingdom choice set earlier.
            this.additionalCardHolderNationalityCode =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderNationality.value]
                        as? ChoiceAnswer
                )?.choice?.value
                    ?: ""
            this.AdditionalCardHolderNationality =
                (
                    answersIds[QuestionIdType.AdditionalCardHolderNationality.value]
                        as? ChoiceAnswer
                )?.choice?.description
                    ?: ""
            // Always true for submissions built here.
            this.isFromCreditCard = true
            this.monthlyMortgageRent = (answersIds[QuestionIdType.MortgagePayments.value] as? TextAnswer)?.answer?.toInt() ?: 0
        }
    }

    fun setListener(playbackListener: PlaybackListener?) {
        listener = playbackListener
    }

    /**
     * Loading is set true before the call and false after it, and both use postValue. Success
     * posts the response to submitStatus. An error posts the resource's own error, or a global
     * error if it has none. Any other status posts neither.
     */
    fun submitMiteTraApplication() {
        viewModelScope.launch {
            loadingState.postValue(true)
            // The product name sent is this fixed text, not the product passed to
            // populateSubmissionDetails.
            val status = repository.submitMiteTra("3 Year Fixed Card")
            when (status.status) {
                CoopResourceStatus.SUCCESS -> {
                    mutableSubmitStatus.postValue(status)
                }
                CoopResourceStatus.ERROR -> {
                    val error = status.error
                    if (error != null) {
                        mutableErrors.postValue(error)
                    } else {
                        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                    }
                }
            }
            loadingState.postValue(false)
        }
    }

    /**
     * Replaces every answer and rebuilds the whole list from scratch.
     */
    internal fun setAnswers(answers: Map<String, Map<String, Answer>>) {
        this.answers = answers
        refreshItems()
    }

    /**
     * Rows follow the order of groups and, inside a group, the order of its sections and
     * questions, not the order of the stored answers. Each question is matched by scanning that
     * group's answers. Map keys are unique, so a question yields rows from at most one answer, and
     * a question with no answer yields none.
     */
    private fun refreshItems() {
        val customerDetailItems = customerDetailItems()

        val sectionGroupItems = mutableListOf<PlaybackItem>()
        sectionGroupItems.addAll(customerDetailItems)

        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            // A group is skipped entirely, header included, when answers has no entry for its id;
            // an entry with an empty map still gives a header with no rows under it.
            if (answers.keys.contains(group.id)) {
                sectionGroupItems.add(PlaybackGroupItem(group))

                val allSectionQuestions = group.sections.flatMap { it.questions }

                allSectionQuestions.forEach { question ->
                    answers[group.id]?.let { groupAnswers ->
                        groupAnswers.forEach { (questionId, answer) ->
                            if (questionId == question.id) {
                                val answerItems =
                                    answerToItems(
                                        answer,
                                        question.type,
                                        replaceCustomerPlaceholders(
                                            question.text,
                                            customerDetails ?: FullCustomerDetailsResModel(),
                                            groupAnswers,
                                        ),
                                    )

                                sectionGroupItems.addAll(answerItems)
                            }
                        }
                    }
                }
            }
        }
        sectionGroupItems.add(submitButtonItem())
        // Assigning value must happen on the main thread, so both init and setAnswers must run
        // there; the next button is always enabled.
        state.value = ViewState(sectionGroupItems, true)
    }

    /**
     * Gives three rows in a fixed order: name, sort code and account number. The upper-cased
     * account name is turned into title case for display.
     */
    fun accountDetailItems(accountModel: AccountModel): MutableList<PlaybackItem> {
        val accountDetailsItems = mutableListOf<PlaybackItem>()
        val accountDisplay = AccountDisplay(accountModel)

        accountDetailsItems.add(
            PlaybackQuestion(
                translate(
                    "i18n.common.productApplication.playback.account_name",
                    context,
                ),
                accountDisplay.getAccountNameUpperCase().toTitleCase(),
            ),
        )
        accountDetailsItems.add(
            (
                PlaybackQuestion(
                    translate("i18n.common.sort_code", context),
                    accountDisplay.getFormattedSortCode(),
                )
            ),
        )
        accountDetailsItems.add(
            (
                PlaybackQuestion(
                    translate("i18n.common.account_number", context),
                    accountDisplay.getFormattedAccountNumber(),
                )
            ),
        )
        return accountDetailsItems
    }

    /**
     * Always gives the header plus four rows. When customerDetails is null the rows still appear,
     * with blank values and a name built from nulls.
     */
    fun customerDetailItems(): MutableList<PlaybackItem> {
        val customerDetailsItems = mutableListOf<PlaybackItem>()
        customerDetailsItems.add(
            PlaybackGroupItem(
                Group(
                    CUSTOMER_DETAILS_GROUP_ID,
                    translate("i18n.common.productApplication.playback.about_you", context),
                ),
            ),
        )
        customerDetailsItems.add(
            PlaybackQuestion(
                translate("i18n.common.productApplication.playback.name", context),
                NameModel(
                    customerDetails?.forename,
                    customerDetails?.middleName,
                    customerDetails?.surname,
                    customerDetails?.title,
                ).toDisplayText(),
            ),
        )

        customerDetailsItems.add(
            PlaybackQuestion(
                translate("i18n.common.productApplication.playback.current_address", context),
                customerDetails?.presentAddress?.displayText() ?: "",
            ),
        )
        customerDetailsItems.add(
            PlaybackQuestion(
                translate("i18n.common.productApplication.playback.email_address", context),
                customerDetails?.emailAddress ?: "",
            ),
        )
        customerDetailsItems.add(
            (
                PlaybackQuestion(
                    translate("i18n.common.productApplication.playback.date_of_birth", context),
                    customerDetails?.dateOfBirth?.let { formatDisplayDate(it, false) } ?: "",
                )
            ),
        )
        return customerDetailsItems
    }

    /**
     * The footer closes the list; refreshItems always adds it last, after every group.
     */
    fun submitButtonItem() =
        PlaybackFooter(
            translate(
                "i18n.common.productApplication.playback.confirm_application",
                context,
            ),
            translate("i18n.common.productApplication.submitApplication", context),
        )
}
