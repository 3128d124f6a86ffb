package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.UiHelper
import app.ui.binding3.CardRowBinding
import app.ui.binding3.SingleTextBinding
import app.format.Translator
import app.resources2.AppColors

/**
 * A view that presents a titled list of error messages to the user.
 */
class CoopErrorBox @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), Translator {

    /**
     * Created on first use; the init block's inflate is what triggers it.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(this.context) }
    private lateinit var binding: CardRowBinding
    var boxErrors: MutableList<String> = mutableListOf()
    var boxTitle: String? = null

    /**
     * Initialise the view.
     */
    init {
        initBinding()
    }

    /**
     * Initialise the binding to the internal layout's views.
     *
     */
    private fun initBinding() {
        binding = CardRowBinding.inflate(inflater, this, true)
    }

    /**
     * Returns <code>true</code> if the error box contains 1 or more errors.
     *
     */
    fun hasErrors(): Boolean = boxErrors.isNotEmpty()

    /**
     * Attempts to remove the given error, <code>error</code>, from the error box's underlying error list, if it exists.
     *
     * @param error The error to remove.
     */
    fun removeError(error: String) {
        try {
            // remove drops only the first equal entry and returns false when there is none, in
            // which case the rows are left as they are.
            if (boxErrors.remove(error)) {
                // showBox replaces boxErrors with the given errors, so the remaining ones are passed as a copy
                val remainingErrors = boxErrors.toList()
                // Cleared before showBox so that re-adding the remaining errors does not duplicate
                // them; e.g. ["a","b","a"] minus "a" redraws ["b","a"].
                boxErrors.clear()
                showBox(boxTitle.toString(), remainingErrors)
            }
        } catch (e: Exception) {
            // Failures while updating the box are ignored
        }
    }

    /**
     * Replaces the box's errors with the given <code>errorList</code> and displays it to the user with title <code>title</code>.
     *
     * @param title     The title of the error box.
     * @param errorList The list of errors to display.
     */
    fun showBox(title: String, errorList: List<String>) {
        boxTitle = title
        // boxErrors holds only the errors from this call, matching the rows rebuilt from errorList.
        val newErrors = errorList.toList()
        boxErrors.clear()
        boxErrors.addAll(newErrors)
        binding.rowB.removeAllViews()
        // A blank title leaves the previously set title text in place.
        if (!title.isBlank()) {
            binding.text.setText(title)
        }
        if (errorList.isNotEmpty()) {
            for (error in errorList) {
                val rowBinding = SingleTextBinding.inflate(inflater, binding.rowB, false)
                rowBinding.text.apply {
                    setTextColor(UiHelper.getColor(this@CoopErrorBox.context, AppColors.errorTextColor))
                    text = error
                }
                binding.rowB.addView(rowBinding.root)
            }
        }
    }

    /** [showBox] under the name the form screens call it by. */
    fun showErrors(title: String, errorList: List<String>) = showBox(title, errorList)

    fun showValidation(title: String, errorList: List<String>) = showBox(title, errorList)
}
