/*
 * A vertical LinearLayout that builds its own TextInputLayout holding a TextInputEditText, styles
 * both from XML attributes and checks the text against optional FieldRules. Validation runs after
 * every text change through textWatcher and whenever the edit text loses focus; the result of
 * rules.isValid goes to listener.showValidation, and nothing is reported while validation or
 * listener is null. setFormattedText detaches the watcher around its update so programmatic text
 * skips validation, while setText leaves it attached.
 */
package app.common.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import app.common.UiHelper
import app.common.setMargins
import app.common.setRegexInputFilter
import app.format.Validator
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.AppStyles
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import app.rules.FieldRules
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class FormTextField(private var context:Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    Validator {
    private var inputLayout: TextInputLayout? = null
    private var editText: TextInputEditText? = null
    var validation: FieldRules? = null
    var listener: ValidatedInputView? = null


    /**
     * A Text watcher which validates the field on changes
     *
     */
    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            validateInput()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    init{
        init(context, attrs)
    }

    /**
     * Instantiates this view, creates the key text fields and then reads the style attributes
     *
     */
    private fun init(d: Context, attrs: AttributeSet?) {
        // Assigns the same context passed to the constructor; the helpers below read this field.
        context = d
        orientation = VERTICAL

        // The input layout must exist before the edit text is added to it, and both before
        // readAttributes, whose hint writes would otherwise be skipped on null.
        val lp = createInputLayout()

        val layoutParams2 = createEditText()
        inputLayout?.addView(editText, layoutParams2)

        addView(inputLayout)

        attrs?.let {
            readAttributes(it)
        }

        // Reuses the input layout's match-width, wrap-height LayoutParams object as this view's
        // own.
        layoutParams = lp

        // Runs after readAttributes, so an error text read from XML is cleared at construction.
        clearError()
    }

    private fun createEditText(): LayoutParams {
        editText = TextInputEditText(ContextThemeWrapper(context, AppStyles.TEXT_INPUT_EDIT_TEXT_STYLE))
        editText!!.setSingleLine(true)
        // With both arguments null this applies the default: the text class with suggestions
        // turned off.
        applyInputType(null, null)
        editText?.isFocusable = true

        // Losing focus resets the hint color and validates, so a field passed through without
        // typing still reports its state; gaining focus takes the hint color from a theme
        // attribute.
        editText?.onFocusChangeListener = OnFocusChangeListener { _ , hasFocus ->
            if (!hasFocus) {
                editText?.setHintTextColor(UiHelper.getColor(context, AppColors.HINT_COLOR))
                validateInput()
            } else {
                val color = UiHelper.getAttrColor(context, AccountReviewConstants.HINT_COLOR_ATTR)
                editText?.setHintTextColor(color)
            }
        }
        editText?.addTextChangedListener(textWatcher)

        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun createInputLayout(): LayoutParams {
        inputLayout = TextInputLayout(ContextThemeWrapper(context, AppStyles.TEXT_INPUT_LAYOUT_STYLE))

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        inputLayout?.layoutParams = layoutParams
        inputLayout?.setMargins(0, 10, 0, 10)

        inputLayout?.setHelperTextColor(
            ColorStateList.valueOf(UiHelper.getColor(context, AppColors.HELPER_TEXT_COLOR))
        )
        return layoutParams
    }

    /**
     * Applies settings from the xml style
     *
     * @param attrs
     */
    open fun readAttributes(attrs: AttributeSet) {
        // All four values are copied out before the typed array is recycled.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.FORM_TEXT_FIELD)
        val layoutHint = a.getString(StyleableAttrs.LAYOUT_HINT)
        val errorHint = a.getString(StyleableAttrs.ERROR)
        val editHint = a.getString(StyleableAttrs.EDIT_HINT)
        val typeId = a.getString(StyleableAttrs.ICON_TYPE)
        a.recycle()

        if (null != layoutHint) {
            inputLayout?.hint = layoutHint
        }
        if (null != errorHint) {
            inputLayout?.error = errorHint
        }
        if (null != editHint) {
            editText?.hint = editHint
        }

        if (null != typeId) {
            // The icon type arrives as a string and is parsed; a non-numeric value throws
            // NumberFormatException, and any number other than 0 adds no icon.
            when (typeId.toInt()) {
                // calendar icon
                0 -> {
                    editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        context.getDrawable(ViewIds.CALENDAR_ICON), null
                    )
                }
            }
        }
    }

    fun applyInputType(styleInputType: Int?, xmlInputType: Int?) {
        // An XML input type wins over the style one; with neither, the default text type is used.
        if (xmlInputType != null) {
            editText?.inputType = xmlInputType
        } else if (styleInputType != null) {
            editText?.inputType = styleInputType
        } else {
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    /**
     * Clears the error text
     *
     */
    fun clearError() {
        inputLayout?.error = null
    }

    fun getTextInputEditText(): TextInputEditText? {
        return editText
    }

    fun getTextInputLayout(): TextInputLayout? {
        return inputLayout
    }

    fun setTextInputLayout(layout: TextInputLayout?) {
        inputLayout = layout
    }

    /**
     * Sets the Title text
     *
     * @param text The name of the field
     */
    fun setTitleText(text: String) {
        inputLayout?.hint = text
        // An empty title leaves the hint color unchanged.
        if (text.isNotEmpty()) {
            editText?.setHintTextColor(UiHelper.getColor(context, AppColors.HINT_COLOR))
        }
        // Both the container and the edit text get the title as content description for
        // accessibility services.
        contentDescription = text
        editText?.contentDescription = text
    }

    /**
     * Sets the Error text when catching errors.
     *
     * @param error The error reason
     */
    fun setErrorText(error: String?) {
        inputLayout?.error = error
    }

    /**
     * Updates text via the view, bypassing the text watcher notifications.
     *
     * @param text The field variable
     */
    fun setFormattedText(text: String?) {
        editText?.removeTextChangedListener(textWatcher) // Only watch for user initiated changes.
        editText?.setText(text)
        // Moves the cursor to the end of the new text; a failure there is only logged, and the
        // watcher is still restored below.
        try {
            editText?.let {
                it.setSelection(
                    it.text?.length ?: 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        editText?.addTextChangedListener(textWatcher) // Restore the listener.
    }

    /**
     * Sets the Text variable.
     *
     * @param text The Field variable
     */
    fun setText(text: String?) {
        var text = text
        // Null clears the field; when the text already matches, setText is skipped so the watcher
        // does not revalidate.
        if (null == text) {
            text = ""
        }
        if (text != editText?.text.toString()) {
            editText?.setText(text)
        }
    }

    /**
     * Sets the hint variable.
     *
     * @param text The Field variable
     */
    fun setHint(text: String?) {
        editText?.hint = text
    }

    /**
     * Sets the helper text variable.
     *
     * @param text The Field variable
     */
    fun setHelperText(text: String?) {
        inputLayout?.helperText = text
    }

    /**
     * Sets validation rules for the field and applies them
     *
     * @param rules The field variable
     */
    fun setValidations(rules: FieldRules?) {
        validation = rules

        // With a regex and an edit text, the filter from setRegexInputFilter, given rules.max, is
        // applied and the return skips the clearing below; in every other case all input filters
        // are removed.
        rules?.validCharacters?.let { regex ->
            editText?.let {editText ->
                setRegexInputFilter(editText, regex, rules.max)
                return
            }
        }

        //if no regex filter is found, then just remove the filters
        editText?.filters = arrayOf()
    }

    /**
     * Calls the validation wrapper
     *
     */
    private fun validateInput() {
        // A no-op without rules; the result of isValid is forwarded unchanged.
        validation?.let { rules ->
            listener?.showValidation(rules.isValid(editText?.text.toString()))
        }
    }
}
