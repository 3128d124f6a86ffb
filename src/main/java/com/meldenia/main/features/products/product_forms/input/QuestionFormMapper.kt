/*
 * Turns each server-supplied Question into the form item that shows it, picking the item class
 * from the question's type and, for some types, its subtype. Every builder reads the stored answer
 * for the question's id from the view model's answers map and safe-casts it to the answer class
 * that item expects, so an answer of another class reaches the item as null. Month-year and
 * numeric builders also read customer details to derive limits, and the numeric builder writes its
 * derived minimum back into the question's validation object. All builders are extensions on
 * ProductFormViewModel declared inside this interface, so toFormQuestion can only be called where
 * a QuestionFormMapper is the dispatch receiver.
 */
package com.meldenia.main.features.products.product_forms.input

import app.form.items.AccountItem
import app.form.items.AddressItem
import app.form.items.BinaryChoiceItem
import app.form.items.CheckboxItem
import app.form.items.CurrencyTextItem
import app.form.items.DateItem
import app.form.items.EditTextItem
import app.form.items.LabelItem
import app.form.items.MonthYearItem
import app.form.items.NumericTextItem
import app.form.items.QuestionItem
import app.form.items.SortCodeItem
import app.form.items.SpinnerItem
import app.rules.DateInputRules
import app.rules.PhoneInputRules
import app.staticdata.buildChoices
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.response.AccountAnswer
import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.ChoiceAnswer
import com.meldenia.cooprest.models.response.DateAnswer
import com.meldenia.cooprest.models.response.Question
import com.meldenia.cooprest.models.response.QuestionIdType
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.QuestionType
import com.meldenia.cooprest.models.response.TextAnswer
import java.time.OffsetDateTime
import java.time.ZoneId

interface QuestionFormMapper {

        /**
         * Builds a checkbox item carrying the question's id, text and help, plus any stored
         * CheckboxCheckedAnswer.
         */
        private fun ProductFormViewModel.createCheckboxQuestion(
            question: Question,
        ): CheckboxItem {
            val help = question.help
            val id = question.id
            val text = question.text
            val answer =
                getAnswers()[question.id] as? CheckboxCheckedAnswer
            return CheckboxItem(
                id = id,
                text = text,
                answer = answer,
                help = help
            )
        }
        /**
         * Year limits are offsets from the current year, negative meaning the past, and month
         * limits are month numbers; customer-based limits are computed only for the MOVE_IN_DATE
         * subtype.
         */
        private fun ProductFormViewModel.createMonthYearQuestion(
            question: Question,
        ): MonthYearItem {
            var min: Int? = question.validation?.min
            var max: Int? = question.validation?.max
            // Assigned exactly once on every branch below: the clamped max for move-in dates, the
            // raw max otherwise.
            val maxYears: Int?
            var month = 1
            // Passed as maxMonth; stays 12 unless a current move-in month or a zero max offset
            // narrows it.
            var startMonth = 12

            if (question.subType == QuestionSubType.MOVE_IN_DATE) {
                val currentDate = OffsetDateTime.now(ZoneId.of("Europe/London"))

                // The earliest selectable year is derived from the customer's date of birth
                getCustomerDetails().dateOfBirth?.let {
                    val birthDate = fromServerDataStringToDate(it)
                    birthDate?.let {
                        val birthMonthYear = birthDate.toMonthYear()
                        month = birthMonthYear.month
                        // Turns the birth year into a negative offset, e.g. a customer born 30
                        // years before the current year gives min = -30, replacing any
                        // server-supplied min; if the date of birth is missing or does not parse,
                        // the server min is kept.
                        min = (currentDate.year - birthMonthYear.year) * -1
                    }
                }

                // For the previous-address question the latest year is bounded by the current
                // address's move-in month when one is known.
                if (question.id == QuestionIdType.MoveInDatePreviousAddress.value) {
                    val moveInDate = currentMoveInMonth
                    if (moveInDate != null) {
                        // E.g. a current move-in 3 years ago gives max = -3, and startMonth
                        // becomes that move-in month.
                        max = (currentDate.year - moveInDate.year) * -1
                        startMonth = moveInDate.monthValue
                    } else if (max == 0) {
                        startMonth = currentDate.monthValue
                    }
                } else if (max == 0) {
                    startMonth = currentDate.monthValue
                }
                // Keep the year offsets within -99..99
                if (min != null) {
                    val minVal = min!!
                    when {
                        minVal < -99 -> {
                            min = -99
                        }

                        minVal > 99 -> {
                            min = 99
                        }
                    }
                }
                // Clamps the upper offset to the same -99..99 range as min.
                if (max != null) {
                    val maxVal = max!!
                    maxYears = when {
                        maxVal < -99 -> -99
                        maxVal > 99 -> 99
                        else -> maxVal
                    }
                } else {
                    maxYears = max
                }
            } else {
                // Outside MOVE_IN_DATE neither min nor max is clamped and both go through as the
                // server sent them.
                maxYears = max
            }

            val id = question.id
            val help = question.help
            // Only this builder substitutes customer placeholders into the question text, using
            // customer details and answers so far.
            val text = replaceCustomerPlaceholders(
                question.text,
                getCustomerDetails(),
                getAnswers()
            )
            val type = question.subType
            val answer = getAnswers()[question.id] as? DateAnswer
            return MonthYearItem(
                questionSubType = type,
                id = id,
                text = text,
                minMonth = month,
                maxMonth = startMonth,
                minYear = min,
                maxYear = maxYears,
                answer = answer,
                help = help

            )

        }
        /**
         * Exactly two choices take priority over static data and yield a two-sided item; otherwise
         * a spinner is built.
         */
        private fun ProductFormViewModel.createChoiceQuestion(
            question: Question,
        ): QuestionItem {
            val choices = when {
                question.choices?.size == 2 -> {
                    // Returns from the function directly, so the spinner code below runs only for
                    // other cases.
                    return BinaryChoiceItem(
                        id = question.id,
                        text = question.text,
                        left = question.choices!![0],
                        right = question.choices!![1],
                        answer = getAnswers()[question.id] as? ChoiceAnswer,
                        help = question.help
                    )
                }
                // Choices come from the view model's static data keyed by the question's static
                // data and optional filter; if static data is not loaded or buildChoices returns
                // null, the spinner gets an empty list.
                question.staticData != null -> {
                    val currentStaticData = getStaticData()
                    if (currentStaticData != null) {
                        currentStaticData.buildChoices(
                            question.id,
                            question.staticData!!,
                            question.staticDataFilter
                        ) ?: emptyList()
                    } else {
                        emptyList()
                    }
                }

                else -> {
                    // A question with no choices and no static data gives a spinner with no
                    // options.
                    question.choices ?: emptyList()
                }
            }

            return SpinnerItem(
                questionSubType = question.subType,
                id = question.id,
                placeholder = question.placeholder,
                text = question.text,
                choices = choices,
                answer = getAnswers()[question.id] as? ChoiceAnswer,
                help = question.help
            )
        }
        private fun ProductFormViewModel.createNumericQuestion(
            question: Question,
        ): NumericTextItem {
            // For retirement age, the minimum is derived from the customer's date of birth.
            if (question.subType == QuestionSubType.RETIREMENT_AGE) {
                val birthDate =
                    getCustomerDetails().dateOfBirth?.let { fromServerDataStringToDate(it) }
                // Mutates the shared Question's validation, so later reads of this question see
                // the new min; if there is no validation object nothing is stored, and a missing
                // or unparseable birth date sets min to null.
                question.validation?.min = birthDate?.fullYearsBetween()
            }

            // Validation limits are read after the mutation above, so the derived retirement-age
            // min reaches these rules.
            val rules = PhoneInputRules(
                question.validation?.min,
                question.validation?.max,
                question.validation?.divisibleBy,
                question.validation?.regExString,
                question.validation?.validCharacters,
                question.validation?.errorMessage,
                question.mandatory,
            )
            val id = question.id
            val help = question.help
            val text = question.text
            val type = question.subType
            val input = rules
            val hint = question.keyboard
            val hintText = question.placeholder
            // Stored as an untyped answer here; the TextAnswer cast happens when the item is
            // built.
            val answer = getAnswers()[question.id]

            return NumericTextItem(
                id = id,
                questionSubType = type,
                placeholder = hintText,
                text = text,
                validation = input,
                keyboard = hint,
                answer = answer as? TextAnswer,
                help = help
            )
        }
        /**
         * Entry point for building one form item; the when is its return value, so it must cover
         * every QuestionType.
         */
        fun ProductFormViewModel.toFormQuestion(question: Question): QuestionItem {
            return when (question.type) {
                QuestionType.TEXT -> {
                    val help = question.help
                    val id = question.id
                    val text = question.text
                    val hint = question.keyboard
                    val capitalization = question.capitalization
                    val type = question.subType
                    val hintText = question.placeholder
                    // Free-text questions copy every validation field plus the mandatory flag into
                    // a Validation; a question without validation gets all limits null.
                    val input = Validation(
                        min = question.validation?.min,
                        max = question.validation?.max,
                        divisibleBy = question.validation?.divisibleBy,
                        regExString = question.validation?.regExString,
                        validCharacters = question.validation?.validCharacters,
                        errorMessage = question.validation?.errorMessage,
                        mandatory = question.mandatory
                    )
                    val answer = getAnswers()[question.id]

                    EditTextItem(
                        id = id,
                        text = text,
                        questionSubType = type,
                        placeholder = hintText,
                        validation = input,
                        keyboard = hint,
                        capitalization = capitalization,
                        answer = answer as? TextAnswer,
                        help = help
                    )
                }

                QuestionType.LABEL -> {
                    // Labels take no answer, help or validation, only the mandatory flag.
                    LabelItem(id = question.id, text = question.text, isMandatory = question.mandatory)

                }

                QuestionType.MULTIPLE_CHOICE -> {
                    createChoiceQuestion(question)
                }

                QuestionType.NUMERIC -> {
                    createNumericQuestion(question)
                }

                // Dates pass the raw min and max through without the customer-based adjustment
                // applied to month-year questions.
                QuestionType.DATE -> {
                    return DateItem(
                        id = question.id,
                        questionSubType = question.subType,
                        text = question.text,
                        min = question.validation?.min,
                        max = question.validation?.max,
                        answer = getAnswers()[question.id] as? DateAnswer,
                        help = question.help
                    )
                }

                QuestionType.MONTH_AND_YEAR -> {
                    createMonthYearQuestion(question)
                }

                QuestionType.ADDRESS -> {
                    AddressItem(
                        id = question.id,
                        questionSubType = question.subType,
                        text = question.text,
                        answer = getAnswers()[question.id] as? AddressAnswer,
                        help = question.help
                    )
                }

                QuestionType.CURRENCY -> {
                    val help = question.help
                    val id = question.id
                    val text = question.text
                    // promptText is passed only to currency items.
                    val promptText = question.promptText
                    val hint = question.keyboard
                    val type = question.subType
                    val isMandatory = question.mandatory
                    val hintText = question.placeholder
                    // Currency questions get their limits in a DateInputRules built from the same
                    // fields, in the same order, as the numeric rules.
                    val input = DateInputRules(
                        question.validation?.min,
                        question.validation?.max,
                        question.validation?.divisibleBy,
                        question.validation?.regExString,
                        question.validation?.validCharacters,
                        question.validation?.errorMessage,
                        question.mandatory
                    )
                    val answer = getAnswers()[question.id]

                    CurrencyTextItem(
                        id = id,
                        questionSubType = type,
                        text = text,
                        promptText = promptText,
                        placeholder = hintText,
                        validation = input,
                        keyboard = hint,
                        answer = answer as? TextAnswer,
                        help = help,
                        isMandatory = isMandatory
                    )
                }

                QuestionType.SORT_CODE -> {
                    val help = question.help
                    val id = question.id
                    val text = question.text
                    val hint = question.keyboard
                    val type = question.subType
                    val hintText = question.placeholder
                    // Holds the mandatory flag despite its name and is passed as isMandatory.
                    val errorMessage = question.mandatory
                    // Holds the validation error message and is passed as error.
                    val prompt = question.validation?.errorMessage
                    val answer = getAnswers()[question.id]

                    SortCodeItem(
                        id = id,
                        text = text,
                        questionSubType = type,
                        placeholder = hintText,
                        error = prompt,
                        keyboard = hint,
                        answer = answer as? TextAnswer,
                        help = help,
                        isMandatory = errorMessage
                    )
                }

                QuestionType.ACCOUNT -> {
                    // Account questions take only a stored AccountAnswer, with no validation or
                    // placeholder.
                    return AccountItem(
                        id = question.id,
                        questionSubType = question.subType,
                        text = question.text,
                        answer = getAnswers()[question.id] as? AccountAnswer,
                        help = question.help
                    )
                }

                QuestionType.CHECKBOX -> {
                    // Checkbox building is delegated like the other helper-based types.
                    createCheckboxQuestion(question)
                }
            }
        }
    }
