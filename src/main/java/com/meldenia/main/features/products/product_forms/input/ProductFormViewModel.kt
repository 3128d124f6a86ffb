/*
 * Drives a sectioned product-application form: it holds the loaded Group, the answers keyed by
 * question id, and two sets of section ids that decide which sections show. loadGroup must run
 * first, because every lookup reads group and returns null or nothing before then; it seeds the
 * visible sections, merges default and previous answers and replays them. Each later answer goes
 * through saveAnswer and applyAnswer, which drop dependent answers, let dispatchAnswer run the
 * show and hide rules, and publish a new ViewState. Pickers and navigation go through an optional
 * InputActions navigator, and picker results are saved under the question remembered in
 * selectedQuestionId.
 */
package com.meldenia.main.features.products.product_forms.input

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.AccountAnswer
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.ChoiceAnswer
import com.meldenia.cooprest.models.response.ConditionType
import com.meldenia.cooprest.models.response.DateAnswer
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Group
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.HelpText
import com.meldenia.cooprest.models.response.Question
import com.meldenia.cooprest.models.response.QuestionIdType
import com.meldenia.cooprest.models.response.QuestionImage
import com.meldenia.cooprest.models.response.Section
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.cooprest.models.response.TextAnswer

import java.time.OffsetDateTime

import app.form.items.SectionItem
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.format.Validator
import app.accounts.factory.InputActions
import support.CustomerTemplateFiller

class ProductFormViewModel(
    private val context: Context,
    private val isEditing: Boolean,
    private val customerDetails: FullCustomerDetailsResModel,
    private val eligibleAccounts: List<AccountModel>,
    private val staticData: StaticDataResModel?
) : ViewModel(), Translator,
    DateFormatter2,
    Validator,
    DateFormatter,
    QuestionFormMapper,
    CustomerTemplateFiller {
    /**
     * Chosen once at construction from isEditing, so the label does not follow later state.
     */
    val buttonText: String = if (isEditing) {
        translate("i18n.common.productApplication.save_changes", context)
    } else {
        translate("i18n.common.productApplication.your_application.next", context)
    }
    private val isNew: Boolean = !isEditing

    data class ViewState(
        val buttonEnabled: Boolean = false,
        val pageText: String? = "",
        val sections: List<SectionItem> = emptyList(),
        val isBackButtonVisible: Boolean = true
    )

    /**
     * Both image names fall back to fixed defaults while no group is loaded or the group has no
     * image.
     */
    val accountGroupImageName: String
        get() = group?.imageName?.imageName ?: "account_group_image"

    val accountGroupImageJsonName: String
        get() = group?.imageName?.jsonName ?: "accountGroupImage"

    /**
     * Set by the select*Question methods and read by the picker callbacks, so a selection must
     * come before its callback or the result is dropped.
     */
    private var selectedQuestionId: String? = null
    val previousAddressWarningLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private var currentAddressMoveInMonth: OffsetDateTime? = null
    private var previousAddressMoveInMonth: OffsetDateTime? = null
    private var navigator: InputActions? = null
    private val buttonEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val viewStateLiveData: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    /**
     * A section shows if it is in visibleSectionIds, or if it is visible by default and not in
     * hiddenSectionIds; showSection and hideSection keep the two sets disjoint for each id.
     */
    private val visibleSectionIds = mutableSetOf<String>()
    private val hiddenSectionIds = mutableSetOf<String>()
    private val answers = mutableMapOf<String, Answer>()

    private var group: Group? = null
    val title: String = translate("i18n.common.productApplication.your_application_title", context)

    /**
     * Dependent answers are cleared before the rules run, so a rule cannot re-show a section from
     * an answer that this change invalidates.
     */
    private fun applyAnswer(questionId: String, answer: Answer) {

        clearDependentAnswers(questionId)
        dispatchAnswer(questionId, answer)
        publishViewState()
    }

    /**
     * Every stored answer is replayed, not just the new ones; the map keeps insertion order, so
     * defaults run first and previous answers only replace their values.
     */
    private fun applyAnswers(answerMap: Map<String, Answer>) {
        answers.putAll(answerMap)
        answers.forEach { (id, answer) ->
            dispatchAnswer(id, answer)
        }
    }

    /**
     * A key without the markers is taken whole, since substringAfter and substringBefore return
     * the full string when the delimiter is missing, so any non-empty key such as "*" counts as
     * tagged.
     */
    private fun hasTemplateTag(sectionId: String): Boolean =
        sectionId.substringAfter("<%").substringBefore("%>").isNotEmpty()

    /**
     * The tag body is one type character followed by an integer; for a body of a type character
     * then "30", value is 30, and with age 25 a LESS type gives true and GREATER false. A body
     * with no integer after the type returns true.
     */
    private fun matchesDateCondition(
        sectionId: String,
        ageYears: Int
    ): Boolean {
        val keyPart = sectionId.substringAfter("<%").substringBefore("%>")
        val typePart = keyPart.firstOrNull()?.toString().orEmpty()
        val value = keyPart.substringAfter(typePart).toIntOrNull() ?: return true

        return when (ConditionType.conditionType(typePart)) {
            ConditionType.LESS -> ageYears < value
            ConditionType.GREATER -> ageYears > value
            ConditionType.EQUAL -> ageYears == value
            else -> false
        }
    }

    /**
     * The explicit visible set wins over the default flag, so showSection can reveal a section
     * that is hidden by default.
     */
    private fun isSectionShown(section: Section): Boolean =
        section.id in visibleSectionIds || (section.isVisible && section.id !in hiddenSectionIds)

    private fun clearDependentAnswers(questionId: String) {
        findQuestion(questionId)?.clearWhenAnswering?.forEach { answers.remove(it) }
    }

    /**
     * Hides run before shows, so a section listed under the same key in both maps ends up shown.
     */
    private fun applySectionVisibility(question: Question, key: String) {
        question.hideSections?.get(key)?.forEach { hideSection(it) }
        question.showSections?.get(key)?.forEach { showSection(it) }
    }

    private fun buildPreviousAddressSection(
        section: SectionItem,
        questionId: String,
        group: Group?
    ): SectionItem {

        // Keeps only items whose question id equals questionId, each rebuilt from the group's
        // question; all other items are dropped.
        val questions = section.questions.mapNotNull { item ->
            if (item.title == questionId) {
                findQuestionInGroup(group, questionId)?.let { question ->
                    toFormQuestion(question)
                }
            } else null
        }

        return SectionItem(
            id = section.id,
            name = section.name,
            questions = questions
        )
    }

    /**
     * Returns early when the question's section is not in visibleSectionIds, which also covers a
     * question not found in any section, so answers in hidden sections change nothing.
     */
    private fun applyAddressAnswer(questionId: String, address: Address) {
        val question = findQuestion(questionId)
        val section = findSectionByQuestion(questionId)

        if (question == null || section?.id !in visibleSectionIds) return

        if (address.exists()) {
            applySectionVisibility(question, "*")
        } else {
            if (questionId == QuestionIdType.CustomerPreviousAddress.value) {
                previousAddressWarningLiveData.postValue(false)
            }
            // With no address, the sections the "*" rule would show are hidden instead, undoing an
            // earlier reveal.
            question.showSections?.get("*")?.forEach { hideSection(it) }
        }
    }

    /**
     * A previous-address answer is always present, flagged true only when the customer details
     * carry one; an account answer is added only when at least one eligible account exists.
     */
    private fun defaultAnswers(): Map<String, Answer> =

        mutableMapOf<String, Answer>().apply {
            put(
                QuestionIdType.CustomerPreviousAddress.value, customerDetails.previousAddress?.let { address ->
                    AddressAnswer(address, true)
                } ?: AddressAnswer(Address(), false)
            )
            eligibleAccounts.firstOrNull()
                ?.let { this[QuestionIdType.CustomerSelectedAccount.value] = AccountAnswer(it) }
        }

    /**
     * Only choice, address and date answers affect visibility; any other answer type, such as
     * TextAnswer, passes through with no effect.
     */
    private fun dispatchAnswer(questionId: String, answer: Answer) {
        when (answer) {
            is ChoiceAnswer -> applyChoiceAnswer(questionId, answer.choice)
            is AddressAnswer -> applyAddressAnswer(questionId, answer.address)
            is DateAnswer -> applyDateAnswer(questionId, answer)
            else -> {}
        }
    }

    private fun applyChoiceAnswer(
        questionId: String,
        choice: Choice
    ) {
        val question = findQuestion(questionId) ?: return
        // A "*" rule in showSections overrides the chosen option, so any choice applies only the
        // "*" lists and the key and value lists are skipped.
        if (question.showSections?.containsKey("*") == true) {
            applySectionVisibility(question, "*")
            return
        }

        // Rules may be keyed by either the choice key or its value, so both are applied.
        applySectionVisibility(question, choice.key)
        applySectionVisibility(question, choice.value)
    }

    private fun applyDateAnswer(
        questionId: String,
        answer: DateAnswer
    ) {
        val question = findQuestion(questionId)
        val age = answer.answer.age()

        // Every hideSections key is tested as a date condition, while only tagged showSections
        // keys are; a hide list whose condition fails is shown instead, so each date answer sets
        // those sections one way or the other.
        question?.hideSections?.forEach { (key, list) ->
            if (matchesDateCondition(key, age)) {
                list.forEach { hideSection(it) }
            } else {
                list.forEach { showSection(it) }
            }
        }

        question?.showSections?.forEach { (key, list) ->
            if (hasTemplateTag(key)) {
                if (matchesDateCondition(key, age)) {
                    list.forEach { showSection(it) }
                } else {
                    list.forEach { hideSection(it) }
                }
            }
        }
    }

    /**
     * Revealing a section replays the stored answers of its questions, so rules those answers
     * drive, including further showSection calls, apply to the newly shown content. The section id
     * leaves the hidden set only after that replay.
     */
    private fun showSection(sectionId: String) {
        visibleSectionIds.add(sectionId)

        val section = findSection(sectionId)
        val questions = section?.questions
        questions?.forEach { q ->
            findSectionByQuestion(q.id)?.questions?.forEach { pq ->
                if (pq.id == QuestionIdType.MoveInDatePreviousAddress.value) {
                    answers[QuestionIdType.MoveInDateCurrentAddress.value]?.let {
                        setCurrentAddressMoveIn((it as? DateAnswer)?.answer)
                    }
                    answers[pq.id]?.let {
                        setPreviousAddressMoveIn((it as? DateAnswer)?.answer)
                    }
                }
                answers[pq.id]?.let { dispatchAnswer(pq.id, it) }
            }
        }
        hiddenSectionIds.remove(sectionId)
    }

    /**
     * Rebuilds the whole section list from the group on each call, so any earlier edit made by
     * refreshPreviousAddressSection is replaced.
     */
    private fun publishViewState() {

        val sections = group
            ?.sections
            ?.filter { isSectionShown(it) }
            ?.map { section ->
                SectionItem(
                    id = section.id,
                    name = section.name,
                    questions = section.questions.map {
                        toFormQuestion(it)
                    }
                )
            } ?: emptyList()

        viewStateLiveData.value = ViewState(
            buttonEnabled = allMandatoryAnswered(),
            pageText = group?.name,
            sections = sections,
            isBackButtonVisible = !isEditing
        )
    }

    private fun findQuestion(questionId: String): Question? =
        group
            ?.sections
            ?.flatMap { it.questions }
            ?.firstOrNull { it.id == questionId }

    private fun findSectionByQuestion(questionId: String): Section? =
        group
            ?.sections
            ?.firstOrNull { section ->
                section.questions.any { it.id == questionId }
            }

    private fun findSection(sectionId: String): Section? =
        group
            ?.sections
            ?.firstOrNull { it.id == sectionId }

    /**
     * Returns the ids of answered questions whose section is shown, or null
     * before a group is loaded.
     */
    private fun getShownAnsweredQuestionIds(): Set<String>? {
        // Intersecting with answers.keys leaves only answered questions; a question answered in a
        // section that is now hidden is left out.
        return group?.sections
            ?.filter { isSectionShown(it) }
            ?.flatMap { it.questions }
            ?.map { it.id }
            ?.intersect(answers.keys)
    }

    private fun hideSection(sectionId: String) {
        hiddenSectionIds.add(sectionId)
        visibleSectionIds.remove(sectionId)
    }

    /**
     * Checks only sections in visibleSectionIds, which loadGroup seeds with the default-visible
     * sections; with no group loaded the set is empty and the result is true.
     */
    private fun allMandatoryAnswered(): Boolean {
        return (group?.sections
            ?.filter { it.id in visibleSectionIds }
            ?.flatMap { it.questions }
            ?.filter { it.mandatory }
            ?.map { it.id }
            ?.subtract(answers.keys) ?: emptySet()).isEmpty()
    }

    /**
     * Stores the question before opening the picker so onAccountSelected can file the chosen
     * account under it; without a navigator the picker never opens.
     */
    fun selectAccountQuestion(questionID: String) {
        selectedQuestionId = questionID
        navigator?.showEligibleAccounts(context, eligibleAccounts)
    }

    fun onAccountSelected(accountModel: AccountModel) {
        selectedQuestionId?.let { questionId ->
            saveAnswer(questionId, AccountAnswer(accountModel))
        }
    }

    fun selectCountryQuestion(questionId: String) {
        selectedQuestionId = questionId
        // Falls back to an empty country list when no static data was passed.
        navigator?.showCountries(context, staticData?.limitedCountryList ?: emptyList())
    }

    /**
     * Unchecking removes the answer rather than storing false, so a mandatory checkbox counts as
     * answered only while checked. No rules are dispatched, only the view state is rebuilt.
     */
    fun onCheckboxChanged(questionId: String, answer: CheckboxCheckedAnswer) {
        if (answer.checked) {
            answers[questionId] = answer
        } else {
            answers.remove(questionId)
        }
        val sections = group?.sections
            ?.filter { isSectionShown(it) }
            ?.map { section ->
                SectionItem(
                    id = section.id,
                    name = section.name,
                    questions = section.questions.map {
                        toFormQuestion(it)
                    })
            }
        viewStateLiveData.value =
            ViewState(
                buttonEnabled = allMandatoryAnswered(),
                pageText = group?.name,
                sections = sections ?: emptyList(),
                isBackButtonVisible = !isEditing
            )
    }

    fun onChoiceSelected(
        questionId: String,
        answer: Choice
    ) {
        if (questionId == QuestionIdType.ResidentialStatus.value) {
            val moveInDateCurrentAddress =
                answers[QuestionIdType.MoveInDateCurrentAddress.value] as? DateAnswer
            // Posts false to the warning only when the current move-in date is under 3 days old
            // and the stored previous address does not exist.
            moveInDateCurrentAddress?.answer?.let { moveIn ->
                val daysFromMoveIn = moveIn.daysBetween(OffsetDateTime.now())
                if (daysFromMoveIn < 3) {
                    val previousAddressAnswer =
                        answers[QuestionIdType.CustomerPreviousAddress.value] as? AddressAnswer
                    previousAddressAnswer?.address?.let {
                        if (!it.exists()) previousAddressWarningLiveData.postValue(false)
                    }
                }
            }
        }
        // The choice key is parsed with toBoolean, so only "true" in any case gives true and any
        // other key gives false; this LiveData is posted nowhere else.
        if (questionId == QuestionIdType.MainBankAccount.value) {
            InputFragment.setInternalBankAccount(answer.key.toBoolean())
            buttonEnabledLiveData.postValue(answer.key.toBoolean())
        }

        saveAnswer(questionId, ChoiceAnswer(answer))
    }

    fun onLearnMoreClicked() {
        // isNew is the inverse of isEditing, so new applications clear input and edited ones show
        // the confirmation.
        if (isNew) {
            navigator?.clearInput()
        } else {
            navigator?.showConfirmation(context)
        }
    }

    fun loadGroup(group: Group, previousAnswers: Map<String, Answer>) {
        // Sections flagged visible go into visibleSectionIds so that the rule replay and
        // allMandatoryAnswered see them; previous answers are put after the defaults and so
        // replace them for the same id.
        this.group = group
        group.sections.forEach { if (it.isVisible) visibleSectionIds.add(it.id) }
        val combined = mutableMapOf<String, Answer>().apply {
            putAll(defaultAnswers())
            putAll(previousAnswers)
        }
        applyAnswers(combined)
        publishViewState()
    }

    fun setDateAnswer(questionId: String, date: OffsetDateTime) {
        saveAnswer(questionId, DateAnswer(date))
    }

    fun onDismissClicked() {
        if (isEditing) navigator?.showIntro(context) else navigator?.showSummary(context)
    }

    fun showHelp(title: String, description: String, image: QuestionImage?) {
        navigator?.showHelp(context, Help(title, mutableListOf(HelpText("", description, image))))
    }

    fun onMoveInDateChanged(
        questionId: String, date: OffsetDateTime
    ) {
        val answer = DateAnswer(date)
        // A recent current move-in drops the previous-address date; otherwise the previous-address
        // section is rebuilt and the stored previous date is cleared only when isMoveInWithinRange
        // accepts the two months.
        if (questionId == QuestionIdType.MoveInDateCurrentAddress.value) {
            setCurrentAddressMoveIn(date)
            if (isRecentMoveIn(date)) {
                answers.remove(QuestionIdType.MoveInDatePreviousAddress.value)
                setPreviousAddressMoveIn(null)
                applyAnswer(questionId, answer)
            } else if (isMoveInWithinRange(
                    currentAddressMoveInMonth,
                    previousAddressMoveInMonth
                )
            ) {
                answers.remove(QuestionIdType.MoveInDatePreviousAddress.value)
                setPreviousAddressMoveIn(null)
                refreshPreviousAddressSection(questionId)
            } else {
                refreshPreviousAddressSection(questionId)
            }
        } else if (questionId == QuestionIdType.MoveInDatePreviousAddress.value) {
            setPreviousAddressMoveIn(date)
        }
        // Runs for every question id, so the date is always stored and its rules applied, and the
        // view state is published again after the branches above.
        saveAnswer(questionId, answer)
    }

    /**
     * Does nothing until a view state has been published.
     */
    private fun refreshPreviousAddressSection(questionId: String) {
        val viewState = viewStateLiveData.value
        viewState?.let {
            // A copy of the published list is changed and published as a new view state, so
            // observers are notified and the list they hold is not changed under them.
            val sections = ArrayList(it.sections)
            // Remove followed by add at the same index keeps the list size, so the index loop
            // stays in bounds while sections are swapped.
            for (idx in sections.indices) {
                val section = sections[idx]
                // Only sections whose first item's title is the previous-address move-in id are
                // rebuilt, and the rebuild keeps just the items titled with questionId.
                if (section.questions.firstOrNull()?.title == QuestionIdType.MoveInDatePreviousAddress.value) {
                    sections.remove(section)
                    sections.add(idx, buildPreviousAddressSection(section, questionId, group))
                }
            }
            viewStateLiveData.value = it.copy(sections = sections)
        }
    }

    /**
     * Saves under whichever question was last selected, with the second AddressAnswer flag set to
     * false.
     */
    fun onAddressChanged(address: Address) {
        selectedQuestionId?.let { questionId ->
            saveAnswer(questionId, AddressAnswer(address, false))
        }
    }

    /**
     * The answer is stored only when once is true; otherwise any stored text is removed, and
     * dependents are cleared in both cases.
     */
    fun onTextChanged(questionId: String, text: String, once: Boolean) {
        if (once) {
            answers[questionId] = TextAnswer(text)
        } else {
            answers.remove(questionId)
        }

        clearDependentAnswers(questionId)
        dispatchAnswer(questionId, TextAnswer(text))

        publishViewState()
    }

    @SuppressLint("DefaultLocale")
    fun getFormattedPrompt(): String? {
        // Returns null until a group with a prompt is loaded; placeholders are filled from the
        // customer details and the current answers.
        return group?.prompt?.let { replaceCustomerPlaceholders(it, customerDetails, answers) }
    }

    fun setCurrentAddressMoveIn(moveIn: OffsetDateTime?) {
        // Stores the value toFirstDayOfMonth returns, or null; isMoveInWithinRange compares these
        // stored values.
        currentAddressMoveInMonth = moveIn?.toFirstDayOfMonth()
    }

    fun setNavigator(navigator: InputActions?) {
        this.navigator = navigator
    }

    fun setPreviousAddressMoveIn(moveIn: OffsetDateTime?) {
        previousAddressMoveInMonth = moveIn?.toFirstDayOfMonth()
    }

    /**
     * Returns only answers whose question sits in a shown section; empty before a group is loaded,
     * since the id set is then null.
     */
    fun getVisibleAnswers(): Map<String, Answer> {
        return answers.filter { (key, _) ->
            getShownAnsweredQuestionIds()?.contains(key) == true
        }
    }

    fun getActiveAnswers(): Map<String, Answer> = answers.filter { (key, _) ->
        getShownAnsweredQuestionIds()?.contains(key) == true
    }

    val currentMoveInMonth: OffsetDateTime?
        get() = currentAddressMoveInMonth

    fun getCustomerDetails(): FullCustomerDetailsResModel {
        return customerDetails
    }

    /**
     * The answer is stored before applyAnswer runs, so the rules and the published view state
     * already see it.
     */
    fun saveAnswer(questionID: String, answer: Answer) {
        answers[questionID] = answer
        applyAnswer(questionID, answer)
    }

    fun isEditing(): Boolean {
        return isEditing
    }

    /**
     * Returns the backing map itself, so callers see later changes.
     */
    fun getAnswers(): Map<String, Answer> {
        return answers
    }

    /**
     * Returns the first match in section order, then question order; null for a null group or an
     * unknown id.
     */
    fun findQuestionInGroup(group: Group?, questionId: String): Question? {
        if (group != null) {
            for (section in group.sections) {
                for (question in section.questions) {
                    if (question.id == questionId) {
                        return question
                    }
                }
            }
        }
        return null
    }

    fun getStaticData(): StaticDataResModel? {
        return staticData
    }

    /**
     * Refers to the same object as buttonEnabledLiveData, so observers see the values posted by
     * onChoiceSelected.
     */
    var isButtonEnabledLiveData: MutableLiveData<Boolean> = buttonEnabledLiveData
        private set

}
