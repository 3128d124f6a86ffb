/*
 * Binds each kind of form question to its row view in a RecyclerView, with one sealed ViewHolder
 * subclass per question type. Each bind method casts the generic QuestionItem to its concrete type
 * and fills the view from the item's description, placeholder and saved answer. It then wires
 * listeners that report user input back through callbacks, with the item's title as the first
 * argument. Currency holders for annual and monthly income are linked through NotificationCenter
 * under the key "ClearWhenAnsweringAnnualIncome". Annual answers are posted under that key.
 * Monthly holders observe it, clear their field and store a twelfth of the annual value in the
 * companion's storedYears, which then caps what monthly entry accepts. Because storedYears lives
 * in the companion, one value is shared by every holder and survives rebinding.
 */
package app.form.items

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.display.AccountDisplay
import app.common.Logger2
import app.common.NotificationCenter
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.common.setOneShotClickListener
import app.common.listeners.DatePickerField
import app.common.listeners.DatePickerField2
import app.common.listeners.DateSelectionCallback
import app.common.listeners.DateSelectionListener
import app.format.DateFormatter2.DateFormatHelpers.formatMonthYearOffset
import app.common.listeners.DismissListener
import app.common.listeners.DropdownField
import app.common.listeners.IconListener
import app.common.listeners.ValidatedInputView
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.KeyboardController
import app.format.Translator
import app.resources2.AppColors
import app.rules.DateInputRules
import app.rules.SortCodeValidation
import app.ui.extensions.getViewContext
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionIdType
import com.meldenia.cooprest.models.response.QuestionImage
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.displayText
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import com.meldenia.coopui.views.CoopMaskInputContainer
import com.meldenia.questionkit.databinding.AccountBinding
import com.meldenia.questionkit.databinding.AddressBinding
import com.meldenia.questionkit.databinding.CheckboxBinding
import com.meldenia.questionkit.databinding.ChoiceBinding
import com.meldenia.questionkit.databinding.HyperlinkBinding
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Observable
import java.util.Observer

/**
 * Every bind method casts its QuestionItem with an unchecked `as`, so the caller must pair each
 * holder with the matching item subtype, or binding throws ClassCastException.
 */
sealed class QuestionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Written by TextInputViewHolder.update as annual income divided by 12 (integer division)
         * and read as the cap on monthly income; it stays 0 until a notification sets it.
         */
        private var storedYears = 0
        fun setStoredYears(value: Int) {
            storedYears = value
        }
        fun getStoredYears() = storedYears
    }

    /**
     * The itemView must be a CoopMaskInputContainer, since bindMaskedInput casts it directly.
     */
    class MaskedInputViewHolder(view: View) : QuestionItemViewHolder(view), DateFormatter2 {

        fun bindMaskedInput(
            questionItem: QuestionItem,
            textEnteredCallback: (String, String, Boolean) -> Unit
        ) {
            val sortCodeItem = questionItem as SortCodeItem
            val maskInputContainer = itemView as CoopMaskInputContainer
            maskInputContainer.setTitleText(sortCodeItem.description)
            // Each '#' stands for one typed character and '-' is inserted by the mask, so six
            // characters display as three pairs.
            maskInputContainer.mask = "##-##-##"

            maskInputContainer.setHint(sortCodeItem.placeholder ?: "")
            val editText = maskInputContainer.getTextInputEditText()
            // Without a keyboard type on the item, the field falls back to plain text input.
            editText.inputType = sortCodeItem.keyboard?.inputType ?: InputType.TYPE_CLASS_TEXT

            // Only the item's error text and mandatory flag vary per question; the other arguments
            // are fixed for every sort code row.
            val mandatoryFieldsOnly = SortCodeValidation(
                6,
                6,
                null,
                null,
                null,
                sortCodeItem.error,
                sortCodeItem.isMandatory
            )
            maskInputContainer.setValidations(mandatoryFieldsOnly)
            maskInputContainer.setText(sortCodeItem.answer?.answer)
            maskInputContainer.setListener(object : ValidatedInputView {
                override fun showValidation(validationResult: ValidationResult) {
                    when (validationResult.isValidationStatus) {
                        true -> maskInputContainer.setErrorText(null)
                        false -> maskInputContainer.setErrorText(sortCodeItem.error)
                    }
                }

                override fun showError(errorMessage: String) {
                }

                // The text argument is ignored; the callback gets getRawText (or an empty string
                // when that is null), not the displayed text.
                override fun setText(text: String, isBackspace: Boolean) {
                    textEnteredCallback(sortCodeItem.title, maskInputContainer.getRawText() ?: "", isBackspace)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun showHint(hint: String) {

                }
            })

            // The key listener runs before the EditText's own handling of the key, which lets
            // handleBackspace trim the text first.
            maskInputContainer.getTextInputEditText().setOnKeyListener { view, keyCode, event ->
                handleBackspace(maskInputContainer, view, keyCode, event)
            }
        }

        // Deleting the character after a separator also removes the separator
        private fun handleBackspace(
            maskInputContainer: CoopMaskInputContainer,
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only the press of Delete is handled, not its release. For "12-3", dropLast(1) gives
            // "12-", whose last character is '-', so the text becomes "12-" with the cursor at the
            // end. With fewer than two characters, lastOrNull is null, toString gives "null", and
            // nothing changes.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                val secondLastCharacter = maskInputContainer.readText().dropLast(1).lastOrNull()
                if (secondLastCharacter.toString() == "-") {
                    maskInputContainer.setText(maskInputContainer.readText().dropLast(1))
                    maskInputContainer.getTextInputEditText()
                        .setSelection(maskInputContainer.readText().length)
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still performs its
            // normal deletion after any trimming done above.
            return false
        }

    }

    class CheckboxViewHolder(private val binding: CheckboxBinding) :
        QuestionItemViewHolder(binding.root) {

        fun bindCheckbox(
            questionItem: QuestionItem,
            checkboxCheckedCallbacks: (String, CheckboxCheckedAnswer) -> Unit
        ) {
            val checkboxItem = questionItem as CheckboxItem

            val checkboxView = binding.checkbox
            // With no saved answer, the box starts unchecked.
            checkboxView.checked = checkboxItem.answer?.checked ?: false
            checkboxView.setText(checkboxItem.description)
            // The answer is reported when the checkbox's dismiss listener fires, reading the
            // checked state at that moment, not on each toggle.
            checkboxView.listener = object: DismissListener {
                override fun onDismiss() {
                    val checked = CheckboxCheckedAnswer(checkboxView.checked)
                    checkboxCheckedCallbacks(checkboxItem.title, checked)
                }
            }
        }
    }

    class ChoiceViewHolder(private val binding: ChoiceBinding) :
        QuestionItemViewHolder(binding.root) {

        fun bindChoice(
            questionItem: QuestionItem,
            answerSelectedCallback: (String, Choice) -> Unit
        ) {
            val choiceItem = questionItem as BinaryChoiceItem

            binding.title.text = choiceItem.description

            val firstText = binding.firstChoice
            firstText.text = choiceItem.left.value
            // Each side's click marks itself selected and focusable and clears the other side, so
            // at most one choice shows as selected after a click; the callback gets the chosen
            // Choice object itself.
            firstText.setOneShotClickListener {
                firstText.isFocusableInTouchMode = true
                firstText.isSelected = true
                firstText.requestFocus()

                binding.secondChoice.isFocusableInTouchMode = false
                binding.secondChoice.isSelected = false
                answerSelectedCallback(choiceItem.title, choiceItem.left)
            }

            binding.secondChoice.text = choiceItem.right.value
            binding.secondChoice.setOneShotClickListener {
                binding.secondChoice.isFocusableInTouchMode = true
                binding.secondChoice.isSelected = true
                binding.secondChoice.requestFocus()

                firstText.isFocusableInTouchMode = false
                firstText.isSelected = false

                answerSelectedCallback(choiceItem.title, choiceItem.right)
            }

            // The saved choice is compared with left and right by equality; when it matches
            // neither, or there is no answer, both selection states are left untouched.
            when (choiceItem.answer?.choice) {
                choiceItem.left -> {
                    firstText.isSelected = true
                    binding.secondChoice.isSelected = false
                }
                choiceItem.right -> {
                    firstText.isSelected = false
                    binding.secondChoice.isSelected = true
                }
                else -> {
                    // do nothing
                }
            }

        }
    }

    class AccountViewHolder(private val binding: AccountBinding) :
        QuestionItemViewHolder(binding.root) {

        fun bindAccount(
            questionItem: QuestionItem,
            accountSelectedCallback: (String) -> Unit
        ) {
            val accountItem = questionItem as AccountItem

            binding.description.text = accountItem.description
            binding.description.visibility = View.VISIBLE

            // The picker shows an account only when an account answer exists. Its click
            // listener is always set.
            accountItem.answer?.accountModel?.let {
                val accountDisplay = AccountDisplay(it)
                binding.picker.showAccount(accountDisplay)
            }

            // Only the question title is reported; choosing and storing the account is up to the
            // callback's owner, and the picker only shows it on the next bind.
            binding.picker.setOnClickListener { view ->
                accountSelectedCallback(accountItem.title)
            }
        }
    }

    class DateViewHolder(view: View) : QuestionItemViewHolder(view), DateFormatter, DateFormatter2 {

        fun bindDate(
            questionItem: QuestionItem,
            dateSelectedCallback: (String, OffsetDateTime) -> Unit
        ) {
            val dateItem = questionItem as DateItem
            // The itemView must be a CoopInputContainerWithOutline for this cast to succeed.
            val dateContainer = itemView as CoopInputContainerWithOutline

            dateContainer.setTitleText(dateItem.description)
            dateContainer.setHint(dateItem.placeholder)
            // Only the local date part of a saved answer is formatted; its time and offset are not
            // shown.
            dateContainer.setText(dateItem.answer?.answer?.let { formatDate(it.toLocalDate()) })

            // The picker's year range is measured from the current year in the Europe/London zone.
            // Item min and max are offsets from it: min -18 and max 0 allow from 18 years back up
            // to the current year, and missing values give ±99 years.
            val currentYear = OffsetDateTime.now(ZoneId.of("Europe/London")).getYear()
            val max = currentYear + (dateItem.max ?: 99)
            val min = currentYear + (dateItem.min ?: -99)

            // The created DatePickerField is not stored; the chosen date reaches the caller only
            // through dateSelectedCallback with the question title.
            DatePickerField(
                editText = dateContainer.getTextInputEditText(),
                context = itemView.context,
                minYear = min,
                maxYear = max,
                listener = object : DateSelectionListener {
                    override fun onDateSelected(date: OffsetDateTime) {
                        dateSelectedCallback(dateItem.title, date)
                    }
                }
            )
        }
    }

    class MonthYearViewHolder(view: View) : QuestionItemViewHolder(view), DateFormatter, DateFormatter2 {
        fun bindMonthYear(
            questionItem: QuestionItem,
            monthAndYearSelectedCallback: (String, OffsetDateTime) -> Unit
        ) {
            val monthYearItem = questionItem as MonthYearItem
            val monthYearContainer = itemView as CoopInputContainerWithOutline

            monthYearContainer.setTitleText(monthYearItem.description)
            monthYearContainer.setHint(monthYearItem.placeholder)
            // A saved answer is shown in month-and-year form via formatMonthYearOffset.
            monthYearContainer.setText(monthYearItem.answer?.answer?.let { formatMonthYearOffset(it) })

            val currentYear = OffsetDateTime.now(ZoneId.of("Europe/London")).getYear()
            // Year bounds follow the same offset rule as DateViewHolder, defaulting to ±99 years
            // around the current year in Europe/London; missing month bounds default to 0.
            val maxYear = currentYear + (monthYearItem.maxYear ?: 99)
            val minYear = currentYear + (monthYearItem.minYear ?: -99)
            val minMonth = monthYearItem.minMonth ?: 0
            val maxMonth = monthYearItem.maxMonth ?: 0
            // The saved answer, or null, is passed as the picker's initially selected value.
            val dateFrom = monthYearItem.answer?.answer

            DatePickerField2(
                editText = monthYearContainer.getTextInputEditText(),
                context = itemView.context,
                day = minMonth,
                minYear = minYear,
                month = maxMonth,
                year = maxYear,
                selected = dateFrom,
                callback = object : DateSelectionCallback {
                    override fun onDateSelected(date: OffsetDateTime) {
                        monthAndYearSelectedCallback(monthYearItem.title, date)
                    }
                }
            )
        }
    }

    class SpinnerViewHolder(view: View) : QuestionItemViewHolder(view), Translator {

        @SuppressLint("ClickableViewAccessibility")
        fun bindSpinner(
            questionItem: QuestionItem,
            answerSelectedCallback: (String, Choice) -> Unit
        ) {

            val spinnerItem = questionItem as SpinnerItem
            // The itemView must be a DropdownField for this cast to succeed.
            val spinnerField = itemView as DropdownField

            spinnerField.setTitleText(spinnerItem.description)
            spinnerField.setHint(spinnerItem.placeholder)
            // A saved choice with no description is shown as an empty string.
            spinnerItem.answer?.let { spinnerField.setText(it.choice.description ?: "") }
            spinnerField.setHint(spinnerItem.placeholder ?: "")

            // Choices are re-sorted only when the question text equals that translated string,
            // with each choice keyed by its description or, if that is null, its value. The sorted
            // list is written back to spinnerItem.choices, so later lookups by position use the
            // same order.
            if (spinnerItem.description == translate(
                    "i18n.common.product.online_saver.marital_status.dependents.question.text",
                    itemView.context
                )
            ) {
                spinnerItem.choices = spinnerItem.choices.sortedWith { a: Choice, b: Choice ->
                    val aDescription = a.description ?: a.value
                    val bDescription = b.description ?: b.value
                    compareValues(aDescription, bDescription)
                }
            }

            // The adapter labels use the same description-or-value key and the same order as
            // spinnerItem.choices, so adapter position N always refers to choices[N]; sorting must
            // stay before this line.
            val adapterList = spinnerItem.choices.map { choice: Choice ->
                choice.description ?: choice.value
            }

            spinnerField.setAdapter(adapterList)

            // setIcon serves as the selection hook here: the selected position is mapped to its
            // Choice and reported with the question title.
            spinnerField.spinnerListener = object : IconListener {
                override fun setIcon(position: Int, context: Context) {
                    answerSelectedCallback(spinnerItem.title, spinnerItem.choices[position])
                }
            }
        }
    }

    class HelpViewHolder(private val binding: HyperlinkBinding) :
            QuestionItemViewHolder(binding.root) {

        fun bindHelp(
                questionHelp: QuestionHelp,
                hyperlinkCallback: (String, String, QuestionImage?) -> Unit
        ) {
            val questionLink = binding.link

            questionLink.text = questionHelp.linkText
            // The whole link text is highlighted in the resolved link colour; tapping it passes
            // the link text, help text and optional image name to the callback, ignoring the
            // highlighted word argument.
            TextHighlighter.highlight(
                    textView = questionLink,
                    textToHighlight = questionHelp.linkText,
                    color = UiHelper.resolveColor(itemView.context, AppColors.linkColor),
                    binder = object : TextBinder {
                        override fun bindText(textView: View, highlightedWord: String) {
                            hyperlinkCallback(
                                    questionHelp.linkText,
                                    questionHelp.helpText,
                                    questionHelp.imageName
                            )
                        }
                    }
            )
        }
    }

    class PlainTextViewHolder(view: View) : QuestionItemViewHolder(view) {

        fun bindPlainText(
            questionItem: QuestionItem,
            textEnteredCallback: (String, String, Boolean) -> Unit
        ) {
            val textItem = questionItem as EditTextItem
            val inputContainer = itemView as CoopInputContainerWithOutline

            inputContainer.setTitleText(textItem.description)
            inputContainer.setHint(textItem.placeholder ?: "")

            // Keyboard type and capitalisation are passed together so applyInputType can combine
            // them; either may be null.
            val inputType = textItem.keyboard?.inputType
            val inputCapitalisation = textItem.capitalization?.inputType
            inputContainer.applyInputType(inputType, inputCapitalisation)

            inputContainer.setValidations(textItem.validation)
            inputContainer.setText(textItem.answer?.answer)

            inputContainer.setListener(object : ValidatedInputView {
                override fun showValidation(validationResult: ValidationResult) {
                    when (validationResult.isValidationStatus) {
                        true -> inputContainer.setErrorText(null)
                        // A failed validation shows the validation rule's errorMessage, which is
                        // null when the item has no validation.
                        false -> inputContainer.setErrorText(textItem.validation?.errorMessage)
                    }
                }

                override fun setText(text: String, isBackspace: Boolean) {
                    textEnteredCallback(textItem.title, text, isBackspace)
                }

                override fun showError(errorMessage: String) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun showHint(hint: String) {

                }
            })
        }
    }

    class KeyboardTextViewHolder(view: View) : QuestionItemViewHolder(view) {

        fun bindKeyboardText(
            questionItem: QuestionItem,
            textEnteredCallback: (String, String, Boolean) -> Unit
        ) {
            val textItem = questionItem as NumericTextItem
            val inputContainer = itemView as CoopInputContainerWithOutline

            inputContainer.setTitleText(textItem.description)
            inputContainer.setHint(textItem.placeholder ?: "")
            // Unlike PlainTextViewHolder, only the keyboard type is applied, with plain text as
            // the fallback; no capitalisation is set.
            inputContainer.getTextInputEditText().inputType = textItem.keyboard?.inputType
                ?: InputType.TYPE_CLASS_TEXT
            inputContainer.setValidations(textItem.validation)
            inputContainer.setText(textItem.answer?.answer)

            inputContainer.setListener(object : ValidatedInputView {
                override fun showValidation(validationResult: ValidationResult) {
                    when (validationResult.isValidationStatus) {
                        true -> inputContainer.setErrorText(null)
                        // On failure, this holder shows the rule's displayFormat as the error
                        // text, not an errorMessage.
                        false -> inputContainer.setErrorText(textItem.validation?.displayFormat)
                    }
                }

                override fun setText(text: String, isBackspace: Boolean) {
                    textEnteredCallback(textItem.title, text, isBackspace)
                }

                override fun showError(errorMessage: String) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun showHint(hint: String) {

                }
            })
        }
    }

    class TextInputViewHolder(
        view: View
    ) : QuestionItemViewHolder(view), Observer, KeyboardController, CurrencyFormatter {
        /**
         * Null until bindInput runs; update reads it, so a notification that arrives before the
         * first bind changes nothing in the view.
         */
        var inputContainer: CoopInputContainerWithOutline? = null
            private set

        fun bindInput(
            questionItem: QuestionItem,
            textEnteredCallback: (String, String, Boolean) -> Unit
        ) {
            val textItem = questionItem as CurrencyTextItem
            inputContainer = itemView as CoopInputContainerWithOutline

            // On every bind of an answered annual income row, the current answer is posted, so
            // monthly observers clear themselves and recompute storedYears from it. A blank or
            // missing answer posts nothing.
            val isAnnualIncome = textItem.title == QuestionIdType.AnnualIncome.value
            if (isAnnualIncome) {
                val currentAnswer = textItem.answer?.answer
                val notNullAndNotBlank =
                    currentAnswer != null && !currentAnswer.isBlank()
                if (notNullAndNotBlank) {
                    NotificationCenter.getInstance().postNotification(
                        "ClearWhenAnsweringAnnualIncome",
                        Pair(
                            "ClearWhenAnsweringAnnualIncome",
                            textItem.answer?.answer
                        )
                    )
                }
            }

            inputContainer?.setTitleText(textItem.description)
            inputContainer?.setHint(textItem.placeholder ?: "")

            inputContainer?.getTextInputEditText()?.inputType =
                textItem.keyboard?.inputType ?: InputType.TYPE_CLASS_TEXT
            inputContainer?.setValidations(textItem.validation)
            // The pound sign is a prefix drawn by the container, so it never appears in the text
            // sent to the callbacks.
            inputContainer?.setPrefixText("£")

            val formattedValue =
                textItem.answer?.answer?.toCurrencyFormat(false, true)
            inputContainer?.setFormattedText(formattedValue)

            // Removing before adding keeps this holder registered only once when it is bound
            // again, and unregisters it when it is bound to another question.
            NotificationCenter.getInstance().removeObserver("ClearWhenAnsweringAnnualIncome",
                this)
            if (textItem.title == QuestionIdType.MonthlyIncome.value) {
                NotificationCenter.getInstance().addObserver("ClearWhenAnsweringAnnualIncome",
                    this)
            }

            // A missing prompt gives empty helper text.
            inputContainer?.setHelperText(textItem.promptText ?: "")

            inputContainer?.setListener(object : ValidatedInputView {
                override fun showValidation(
                    validationResult: ValidationResult
                ) {
                    when (validationResult.isValidationStatus) {
                        true -> inputContainer?.setErrorText(null)
                        // On failure, this holder shows the rule's placeholder as the error text.
                        false -> inputContainer?.setErrorText(textItem.validation?.placeholder)
                    }
                }

                override fun showHint(hint: String) {
                    // Grouping separators are stripped before the hint text is put into the field.
                    val inputText = hint.stripGroupingSeparators()
                    inputContainer?.setFormattedText(inputText)
                }

                override fun showError(errorMessage: String) {
                    // The error message is shown in currency format in the field itself, and the
                    // keyboard is hidden.
                    val errorText = errorMessage.toCurrencyFormat(false, true)
                    inputContainer?.setFormattedText(errorText)
                    getViewContext().hideKeyboard(itemView)
                }

                override fun setText(newText: String, isBackspace: Boolean) {
                    // Non-empty text is forwarded only when it is within the limit. Empty text is
                    // always forwarded, so clearing the field still clears the answer.
                    if (newText.isNotEmpty()) {
                        val enterAmount = newText.toLong()
                        // The ceiling is the rule's limitAge, or 10000000000 when there is none.
                        // For monthly income it is further capped by storedYears: with limitAge
                        // 100000 and storedYears 2500, the limit is 2500, so 3000 is not
                        // forwarded.
                        val maxYear =
                            if (textItem.validation?.limitAge != null) textItem.validation!!.limitAge!!.toLong() else 10000000000L
                        val limitAge =
                            if (textItem.title == QuestionIdType.MonthlyIncome.value) {
                                if (maxYear > getStoredYears()) {
                                    getStoredYears().toLong()
                                } else {
                                    maxYear
                                }
                            } else {
                                maxYear
                            }

                        if (enterAmount <= limitAge) {
                            textEnteredCallback(
                                textItem.title,
                                newText.stripGroupingSeparators(),
                                isBackspace
                            )
                        }
                    } else {
                        textEnteredCallback(textItem.title, newText.stripGroupingSeparators(), isBackspace)
                    }

                    // Annual income entries within the ceiling are broadcast at once, so monthly
                    // observers are cleared and storedYears is recalculated on each accepted
                    // keystroke. The monthly storedYears cap does not apply here.
                    if (textItem.title == QuestionIdType.AnnualIncome.value) {
                        val maxYear =
                            if (textItem.validation?.limitAge != null) textItem.validation!!.limitAge!!.toLong() else 10000000000L
                        if ((newText.length > 0) && (newText.toLong() <= maxYear)) {
                            NotificationCenter.getInstance().postNotification(
                                "ClearWhenAnsweringAnnualIncome",
                                Pair(
                                    "ClearWhenAnsweringAnnualIncome",
                                    newText.stripGroupingSeparators()
                                )
                            )
                        }
                    }
                }

                // Restores the previous value when the entered amount exceeds the limit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The limit uses the same rule as setText. A value over it is replaced by
                    // valueBeforeTextChange, so the field keeps showing the last accepted amount.
                    val inputText = s.toString()
                    if (inputText.isNotEmpty()) {
                        try {
                            val enterAmount = inputText.toLong()
                            val maxYear =
                                if (textItem.validation?.limitAge != null) textItem.validation!!.limitAge!!.toLong() else 10000000000L
                            val limitAge =
                                if (textItem.title == QuestionIdType.MonthlyIncome.value) {
                                    if (maxYear > getStoredYears()) {
                                        getStoredYears().toLong()
                                    } else {
                                        maxYear
                                    }
                                } else {
                                    maxYear
                                }

                            if (enterAmount > limitAge) {
                                inputContainer?.setFormattedText(inputContainer?.valueBeforeTextChange)
                            }
                        } catch (e: NumberFormatException) {
                            Logger2.logDebug(
                                tag = "QuestionViewHolder",
                                msg = "Unable to convert value to number"
                            )
                        }
                    }
                }
            })

        }

        /**
         * Called through java.util.Observer when a notification is posted; the argument must be a
         * Pair whose first element is the notification key.
         */
        override fun update(o: Observable?, arg: Any?) {
            val answer = (arg as? Pair<*, *>)
            if (answer?.first == "ClearWhenAnsweringAnnualIncome") {
                // The monthly field and its error are cleared, because the monthly amount has to
                // be re-entered under the new annual figure.
                inputContainer?.setFormattedText("")
                inputContainer?.setErrorText(null)
                // The monthly limit is only updated on the view's validation when that validation
                // is a DateInputRules.
                val removeAll = (inputContainer?.validation as? DateInputRules)
                if (removeAll != null) {
                    // Annual "36000" gives 36000 / 12 = 3000. A non-String or non-numeric value
                    // such as "36,000" makes toIntOrNull null, so the limit becomes 0.
                    removeAll.limitAge = (answer.second as? String)?.toIntOrNull()?.div(12) ?: 0
                }
                // The same monthly figure goes into the shared storedYears, which bindInput's
                // listeners read as the monthly cap.
                setStoredYears((answer.second as? String)?.toIntOrNull()?.div(12) ?: 0)
            }
        }
    }

    class AddressViewHolder(private val binding: AddressBinding) :
        QuestionItemViewHolder(binding.root), Translator {

        @SuppressLint("SetTextI18n")
        fun bindAddress(
            questionItem: QuestionItem,
            addressCallback: (String) -> Unit
        ) {
            val addressItem = questionItem as AddressItem

            var addressText: String? = null
            var buttonClickText: String? = null
            var buttonEditText: String? = null
            // The subtype selects which translated prompt, find button and edit button texts are
            // used. Any other subtype leaves all three null.
            when (questionItem.questionSubType) {
                QuestionSubType.EMPLOYER_ADDRESS -> {
                    addressText = translate(
                        "i18n.common.productApplication.address.enter_employer_address",
                        itemView.context
                    )
                    buttonClickText = translate(
                        "i18n.common.productApplication.address.find_address",
                        itemView.context
                    )
                    buttonEditText = translate(
                        "i18n.common.productApplication.address.edit_work_address",
                        itemView.context
                    )

                }
                QuestionSubType.RESIDENTIAL_ADDRESS -> {
                    addressText = translate(
                        "i18n.common.productApplication.address.enter_previous_address",
                        itemView.context
                    )
                    buttonClickText = translate(
                        "i18n.common.productApplication.address.find_address",
                        itemView.context
                    )
                    buttonEditText = translate(
                        "i18n.common.productApplication.address.edit_previous_address",
                        itemView.context
                    )
                }
                else -> {
                    println("AddressViewHolder TODO ")
                }
            }
            val address = addressItem.answer?.address
            // A saved address that exists switches the row to edit mode, showing the formatted
            // address and the edit label. Otherwise the prompt and find label are shown.
            if (address != null && address.exists()) {
                binding.actionButton.text = buttonEditText
                binding.addressText.text = address.displayText()
            } else {
                binding.addressText.text = addressText
                binding.actionButton.text = buttonClickText
            }

            // The button reports only the question title in both modes; finding or editing the
            // address happens in the callback's owner.
            binding.actionButton.setOnClickListener {
                addressCallback(addressItem.title)
            }
        }
    }
}
