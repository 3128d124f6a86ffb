/*
 * Holds a month-and-year form question as immutable data, with bounds on month and year, and a
 * DateAnswer rather than a TextAnswer as its answer.
 */
package app.form.items

import com.meldenia.cooprest.models.response.DateAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

/**
 * Month bounds default to 1 and 12, both year bounds default to 0, and help must always be given.
 */
data class MonthYearItem(
    val questionSubType: QuestionSubType? = null,
    val id: String,
    val text: String,
    val placeholder: String? = null,
    val minMonth: Int? = 1,
    val maxMonth: Int? = 12,
    val minYear: Int? = 0,
    val maxYear: Int? = 0,

    override val answer: DateAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    // The question id names the answer; the text is what the form shows.
    override val title: String get() = id
    override val description: String get() = text
}
