/*
 * Turns a list of QuestionItem objects into form rows in a RecyclerView and routes each row's
 * input to the callback passed in for that kind of question. The init block flattens the items
 * into (QuestionItemType, item) pairs and adds a separate help row after any item that has help.
 * getItemViewType exposes a row's type value, and onCreateViewHolder turns it back into a
 * QuestionItemType to build the matching holder. onBindViewHolder casts the holder by that same
 * type and hands it the item and its callback. Several kinds of row share one callback.
 */
package app.form.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.listeners.DropdownField

import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionImage
import com.meldenia.coopui.views.CoopInputContainerWithOutline
import com.meldenia.coopui.views.CoopMaskInputContainer
import com.meldenia.questionkit.databinding.AccountBinding
import com.meldenia.questionkit.databinding.AddressBinding
import com.meldenia.questionkit.databinding.CheckboxBinding
import com.meldenia.questionkit.databinding.ChoiceBinding
import com.meldenia.questionkit.databinding.HyperlinkBinding

import java.time.OffsetDateTime

class QuestionAdapter(
    items: List<QuestionItem>,
    private val answerSelectedCallback: (id: String, value: Choice) -> Unit,
    private val textEnteredCallback: (id: String, value: String, final: Boolean) -> Unit,
    private val addressButtonClickedCallback: (id: String) -> Unit,
    private val hyperlinkCallback: (id: String, helpText: String, hyperlink: QuestionImage?) -> Unit,
    private val dateSelectedCallback: (id: String, value: OffsetDateTime) -> Unit,
    private val monthAndYearSelectedCallback: (id: String, value: OffsetDateTime) -> Unit,
    private val accountSelectedCallback: (id: String) -> Unit,
    private val checkboxCheckedCallback: (id: String, checkedAnswer: CheckboxCheckedAnswer) -> Unit
) : RecyclerView.Adapter<QuestionItemViewHolder>() {

    /**
     * Private and filled only in init, so the set of rows is fixed for the adapter's lifetime. One
     * item can own two rows: its input row and a help row that holds the same item.
     */
    private var rows: MutableList<Pair<QuestionItemType, QuestionItem>> = mutableListOf()

    init {
        for (item in items) {
            // Each listed subclass maps to one row type. An item that matches none of them gets no
            // input row, but its help row below is still added.
            when (item) {
                is EditTextItem -> {
                    rows.add(Pair(QuestionItemType.EDIT_TEXT_ITEM, item))
                }
                is SpinnerItem -> {
                    rows.add(Pair(QuestionItemType.MULTI_CHOICE_ITEM, item))
                }
                is BinaryChoiceItem -> {
                    rows.add(Pair(QuestionItemType.BINARY_CHOICE_ITEM, item))
                }
                is NumericTextItem -> {
                    rows.add(Pair(QuestionItemType.NUMERIC_CHOICE_ITEM, item))
                }
                is CurrencyTextItem -> {
                    rows.add(Pair(QuestionItemType.CURRENCY, item))
                }
                is AddressItem -> {
                    rows.add(Pair(QuestionItemType.ADDRESS_ITEM, item))
                }
                is DateItem -> {
                    rows.add(Pair(QuestionItemType.DATE_ITEM, item))
                }
                is MonthYearItem -> {
                    rows.add(Pair(QuestionItemType.MONTH_AND_YEAR, item))
                }
                is SortCodeItem -> {
                    rows.add(Pair(QuestionItemType.SORT_CODE, item))
                }
                is AccountItem -> {
                    rows.add(Pair(QuestionItemType.ACCOUNT, item))
                }
                is CheckboxItem -> {
                    rows.add(Pair(QuestionItemType.CHECKBOX, item))
                }
                else -> {}
            }
            // A question with help text gets an extra row right after it
            if (item.help != null) {
                // Example: [EditTextItem without help, DateItem with help] becomes EDIT_TEXT_ITEM,
                // DATE_ITEM, HYPERLINK_ITEM, so getItemCount returns 3 and position 2 binds the
                // date item's help.
                rows.add(Pair(QuestionItemType.HYPERLINK_ITEM, item))
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        // The holder was created from this row's type, so each cast below matches the holder class
        // built for that type in onCreateViewHolder.
        val item: QuestionItem = rows[position].second
        when (rows[position].first) {
            // Plain, numeric, currency and sort code rows all share textEnteredCallback, while
            // spinner and binary choice rows share answerSelectedCallback.
            QuestionItemType.EDIT_TEXT_ITEM -> (holder as QuestionItemViewHolder.PlainTextViewHolder).bindPlainText(
                item,
                textEnteredCallback
            )
            QuestionItemType.MULTI_CHOICE_ITEM -> (holder as QuestionItemViewHolder.SpinnerViewHolder).bindSpinner(
                item,
                answerSelectedCallback
            )
            QuestionItemType.BINARY_CHOICE_ITEM -> (holder as QuestionItemViewHolder.ChoiceViewHolder).bindChoice(
                item,
                answerSelectedCallback
            )
            QuestionItemType.NUMERIC_CHOICE_ITEM -> (holder as QuestionItemViewHolder.KeyboardTextViewHolder).bindKeyboardText(
                item,
                textEnteredCallback
            )
            QuestionItemType.ADDRESS_ITEM -> (holder as QuestionItemViewHolder.AddressViewHolder).bindAddress(
                item,
                addressButtonClickedCallback
            )
            QuestionItemType.HYPERLINK_ITEM -> {
                // A help row exists only because help was non-null in init. The placeholder keeps
                // binding from failing if help reads null now.
                val help = item.help ?: QuestionHelp("-", "-")
                (holder as QuestionItemViewHolder.HelpViewHolder).bindHelp(
                    help,
                    hyperlinkCallback
                )
            }
            QuestionItemType.DATE_ITEM -> (holder as QuestionItemViewHolder.DateViewHolder).bindDate(
                item,
                dateSelectedCallback
            )
            QuestionItemType.MONTH_AND_YEAR -> (holder as QuestionItemViewHolder.MonthYearViewHolder).bindMonthYear(
                item,
                this.monthAndYearSelectedCallback
            )
            QuestionItemType.CURRENCY -> (holder as QuestionItemViewHolder.TextInputViewHolder).bindInput(
                item,
                textEnteredCallback
            )
            QuestionItemType.SORT_CODE -> (holder as QuestionItemViewHolder.MaskedInputViewHolder).bindMaskedInput(
                item,
                textEnteredCallback
            )
            QuestionItemType.ACCOUNT -> (holder as QuestionItemViewHolder.AccountViewHolder).bindAccount(
                item,
                accountSelectedCallback
            )
            QuestionItemType.CHECKBOX -> (holder as QuestionItemViewHolder.CheckboxViewHolder).bindCheckbox(
                item,
                this.checkboxCheckedCallback
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type is used as an index into values(), so this works only while each
        // QuestionItemType's value equals its ordinal. If they differ, the wrong holder is built
        // and the cast in onBindViewHolder throws, or the index falls out of range.
        return when (QuestionItemType.values()[viewType]) {

            // Text, numeric, date, month-and-year and currency rows use an outlined input
            // container created in code from the parent's context instead of an inflated layout.
            QuestionItemType.EDIT_TEXT_ITEM -> {
                val inputContainer2 = CoopInputContainerWithOutline(parent.context)
                QuestionItemViewHolder.PlainTextViewHolder(inputContainer2)
            }
            QuestionItemType.MULTI_CHOICE_ITEM -> {
                val dropdownField = DropdownField(parent.context, null)
                QuestionItemViewHolder.SpinnerViewHolder(dropdownField)
            }
            // Rows backed by layouts inflate with attachToRoot false, because RecyclerView adds
            // the view to the parent itself.
            QuestionItemType.BINARY_CHOICE_ITEM -> {
                val view =
                    ChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemViewHolder.ChoiceViewHolder(view)
            }
            QuestionItemType.NUMERIC_CHOICE_ITEM -> {
                val inputContainer2 = CoopInputContainerWithOutline(parent.context)
                QuestionItemViewHolder.KeyboardTextViewHolder(inputContainer2)
            }
            QuestionItemType.ADDRESS_ITEM -> {
                val view =
                    AddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemViewHolder.AddressViewHolder(view)
            }
            QuestionItemType.HYPERLINK_ITEM -> {
                val view =
                    HyperlinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemViewHolder.HelpViewHolder(view)
            }
            QuestionItemType.DATE_ITEM -> {
                val inputContainer2 = CoopInputContainerWithOutline(parent.context)
                QuestionItemViewHolder.DateViewHolder(inputContainer2)
            }
            QuestionItemType.MONTH_AND_YEAR -> {
                val inputContainer2 = CoopInputContainerWithOutline(parent.context)
                QuestionItemViewHolder.MonthYearViewHolder(inputContainer2)
            }
            QuestionItemType.CURRENCY -> {
                val inputContainer2 = CoopInputContainerWithOutline(parent.context)
                QuestionItemViewHolder.TextInputViewHolder(inputContainer2)
            }
            QuestionItemType.SORT_CODE -> {
                val maskContainer = CoopMaskInputContainer(parent.context, null)
                QuestionItemViewHolder.MaskedInputViewHolder(maskContainer)
            }
            QuestionItemType.ACCOUNT -> {
                val view =
                    AccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemViewHolder.AccountViewHolder(view)
            }
            QuestionItemType.CHECKBOX -> {
                val view =
                    CheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionItemViewHolder.CheckboxViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return this.rows.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the type's value, which onCreateViewHolder reads back as an ordinal.
        return this.rows[position].first.value
    }
}
