/*
 * Builds a vertical LinearLayout holding one outlined Material TextInputLayout that wraps a
 * single-line TextInputEditText, and reports validation results for the typed text. Construction
 * runs setup, which creates the layout first and the edit text second, nests them, then applies
 * XML attributes. Focus changes on the edit text go to the companion's onFocusChanged, which on
 * blur runs validate against the FieldRules in validation and forwards the result to listener.
 * setValidations also installs a regex input filter, and setText, setTitleText, setHint and
 * setErrorText let callers drive the fields after construction.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.UiHelper
import app.common.setRegexInputFilter
import app.format.Validator
import app.common.listeners.ValidatedInputView
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.AppStyles
import app.resources2.DimensRes
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import app.rules.FieldRules
import app.payment.callbacks.DimensionUtils

class CoopSearchInputContainer(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), Validator {

    /**
     * Created in createInputLayoutParams; every other member assumes setup has already run,
     * otherwise the lateinit access throws.
     */
    private lateinit var textInputLayout: TextInputLayout
    /**
     * Created in createEditTextParams, which needs textInputLayout to exist because it builds the
     * edit text with that layout's themed context.
     */
    lateinit var textInputEditText: TextInputEditText
    /**
     * Receives showValidation, showError and showHint calls; when null, those calls are skipped.
     */
    var listener: ValidatedInputView? = null
    /**
     * Rules checked by validate; when null, validation yields no result and the listener hears
     * nothing.
     */
    var validation: FieldRules? = null

    /**
     * Declared before the init block, so it is already assigned when setup attaches it to the edit
     * text.
     */
    private val textWatcher: TextWatcher =
        CoopSearchInputContainerTextWatcher(this)

    /**
     * setup returns Unit, so the elvis branch runs only when attrs is null; either way setup runs
     * exactly once.
     */
    init {
        attrs?.let { setup(this, it) } ?: setup(this, null)
    }

    private fun clearError() {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }

    /**
     * Must run after createInputLayoutParams. The edit text starts with the default input type
     * without suggestions, 8 by 14 padding through DimensionUtils.toPixels, and the watcher and
     * focus listener attached.
     */
    private fun createEditTextParams(): LinearLayout.LayoutParams {
        textInputEditText = TextInputEditText(textInputLayout.context)
        textInputEditText.apply {
            setSingleLine(true)
            applyInputType(null, null)
            setPadding(
                DimensionUtils.toPixels(this@CoopSearchInputContainer.context, 8),
                DimensionUtils.toPixels(this@CoopSearchInputContainer.context, 14),
                DimensionUtils.toPixels(this@CoopSearchInputContainer.context, 8),
                DimensionUtils.toPixels(this@CoopSearchInputContainer.context, 14)
            )
            isFocusable = true
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this@CoopSearchInputContainer, v, hasFocus)
            }
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(DimensRes.editTextSize)
            )
            addTextChangedListener(textWatcher)
        }

        // Only the params are returned; the edit text itself stays in textInputEditText for setup
        // to add.
        return LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun createInputLayoutParams(): LinearLayout.LayoutParams {
        // Wrapping the context in AppStyles.inputLayoutStyle themes the layout, and the edit text
        // later inherits that context.
        textInputLayout = TextInputLayout(ContextThemeWrapper(context, AppStyles.inputLayoutStyle))
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The same params object is returned, and setup later assigns it to the container as well.
        textInputLayout.layoutParams = params
        textInputLayout.apply {
            setHelperTextColor(
                ColorStateList.valueOf(
                    UiHelper.getColor(this@CoopSearchInputContainer.context, AppColors.helperTextColor)
                )
            )
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            setErrorTextAppearance(AppStyles.errorTextAppearance)
            setHelperTextTextAppearance(AppStyles.helperTextAppearance)
            setCounterTextAppearance(AppStyles.counterTextAppearance)
            setCounterOverflowTextAppearance(AppStyles.counterOverflowTextAppearance)

            val colorStateList = ContextCompat.getColorStateList(
                this@CoopSearchInputContainer.context, AppColors.boxStrokeStateColor
            )

            // getColorStateList can return null, in which case the layout keeps its default stroke
            // colors.
            if (colorStateList != null) {
                setBoxStrokeColorStateList(colorStateList)
            }
        }

        return params
    }

    /**
     * Order matters: the layout must exist before the edit text, and both must be nested before
     * applyAttributes touches them.
     */
    private fun setup(container: LinearLayout, attrs: AttributeSet?) {
        container.orientation = VERTICAL

        val layoutParams = createInputLayoutParams()
        val editTextParams = createEditTextParams()

        textInputLayout.addView(textInputEditText, editTextParams)
        container.addView(textInputLayout)

        attrs?.let { applyAttributes(it) }
        container.layoutParams = layoutParams
        clearError()
    }

    /**
     * All values are read before recycle, since the typed array can't be used afterwards.
     */
    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.searchInputContainer
        )

        val hintText = typedArray.getString(
            StyleableAttrs.hint
        )
        val errorText = typedArray.getString(
            StyleableAttrs.error
        )
        val editHintText = typedArray.getString(
            StyleableAttrs.editHint
        )
        val boxStyleText = typedArray.getString(
            StyleableAttrs.boxStyle
        )
        typedArray.recycle()

        hintText?.let { textInputLayout.hint = it }
        // A missing error attribute clears both error text and icon.
        if (errorText != null) {
            textInputLayout.error = errorText
        } else {
            clearError()
        }

        editHintText?.let { textInputEditText.hint = editHintText }
        // Any value in boxStyle switches to the rounded white search box; the string's content is
        // not examined. Corner radii are 24 pixels each, and the padding becomes 16 by 15 with the
        // larger text size and a leading search icon.
        if (boxStyleText != null) {
            textInputLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    context, AppColors.boxStrokeColor
                )
            )
            textInputLayout.boxBackgroundColor = Color.WHITE
            textInputLayout.boxStrokeWidth =
                resources.getDimension(DimensRes.boxStrokeWidth).toInt()
            textInputLayout.setBoxCornerRadii(24f, 24f, 24f, 24f)

            textInputEditText.setPadding(
                DimensionUtils.toPixels(context, 16),
                DimensionUtils.toPixels(context, 15),
                DimensionUtils.toPixels(context, 16),
                DimensionUtils.toPixels(context, 15)
            )

            textInputEditText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(DimensRes.editTextSizeLarge)
            )

            textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewIds.searchIcon, 0, 0, 0
            )

            textInputEditText.compoundDrawablePadding =
                resources.getDimension(DimensRes.drawablePadding).toInt()
        }
    }

    /**
     * fallbackType wins over inputType. For example, the (null, null) passed at construction
     * yields TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_NO_SUGGESTIONS.
     */
    private fun applyInputType(inputType: Int?, fallbackType: Int?) {
        if (fallbackType != null) {
            textInputEditText.inputType = fallbackType
        } else if (inputType != null) {
            textInputEditText.inputType = inputType
        } else {
            textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    /**
     * The result is forwarded only when both validation and listener are set.
     */
    private fun validate() {
        val result = validation?.let {
            it.isValid(textInputEditText.text.toString())
        }
        if (result != null) {
            listener?.showValidation(result)
        }
    }

    /**
     * Non-null text enables the error state with the error icon; null disables it and removes the
     * icon. The icon is loaded on every call.
     */
    fun setErrorText(text: String?) {
        val errorIcon = ContextCompat.getDrawable(context, ViewIds.errorIcon)
        textInputLayout.error = text
        if (text != null) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.errorIconDrawable = errorIcon
        } else {
            textInputLayout.isErrorEnabled = false
            textInputLayout.errorIconDrawable = null
        }
    }

    fun setHint(hint: String?) {
        textInputEditText.hint = hint
    }

    /**
     * Null is treated as empty. Writing only when the text differs avoids re-triggering the text
     * watcher and moving the cursor; after a write of "abc" the cursor sits at 3.
     */
    fun setText(text: String?) {
        val safeText = text ?: ""
        if (safeText != textInputEditText.text.toString()) {
            textInputEditText.setText(safeText)
            textInputEditText.setSelection(safeText.length)
        }
    }

    /**
     * The title becomes the layout's floating hint and the content description of both the
     * container and the edit text. An empty title leaves the hint text color unchanged.
     */
    fun setTitleText(title: String) {
        textInputLayout.hint = title
        if (title.isNotEmpty()) {
            textInputEditText.setHintTextColor(UiHelper.getColor(context, AppColors.hintColor))
        }
        contentDescription = title
        textInputEditText.contentDescription = title
    }

    /**
     * Without validCharacters every input filter is removed, including any length limit from
     * earlier rules; with them, the regex filter also receives rules.max.
     */
    fun setValidations(rules: FieldRules?) {
        validation = rules
        val validCharacters = rules?.validCharacters
        if (validCharacters != null) {
            setRegexInputFilter(textInputEditText, validCharacters, rules?.max)
        } else {
            textInputEditText.filters = arrayOf()
        }
    }

    companion object {

        // Runs the configured validation and passes the result to the listener.
        @JvmStatic
        fun revalidate(container: CoopSearchInputContainer) {
            container.validate()
        }

        /**
         * Losing focus restores the resource hint color, validates, then passes the current text
         * to showError; gaining focus uses the theme's hint color and passes the text to showHint.
         */
        private fun onFocusChanged(container: CoopSearchInputContainer, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                container.textInputEditText.setHintTextColor(UiHelper.getColor(container.context, AppColors.hintColor))
                container.validate()
                container.listener?.showError(container.textInputEditText.text.toString())
            } else {
                val hintColor = UiHelper.getThemeValue(
                    container.context,
                    AccountReviewConstants.hintColorAttr
                )
                container.textInputEditText.setHintTextColor(hintColor)
                container.listener?.showHint(container.textInputEditText.text.toString())
            }
        }
    }
}
