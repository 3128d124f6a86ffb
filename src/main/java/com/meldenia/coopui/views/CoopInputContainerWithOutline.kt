/*
 * Builds an outlined text field in code: a vertical LinearLayout holding a Material
 * TextInputLayout that wraps a TextInputEditText, both created during construction unless the view
 * is in layout preview. One shared TextWatcher runs the FieldRules check on each edit and passes
 * the text, the validity flag and the change details to an optional ValidatedInputView listener.
 * Losing focus also re-runs the check and asks the listener to show an error. Because both inner
 * views are lateinit and built only in init, every setter needs a normal, non-preview construction
 * first. configureEndIcon turns the field into a read-only tap target that runs a callback.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.payment.callbacks.DimensionUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.UiHelper
import app.common.setRegexInputFilter
import app.format.Validator
import app.resources.LayoutIds
import java.nio.charset.Charset
import java.time.LocalDate
import app.common.listeners.ValidatedInputView
import app.resources2.AccountReviewConstants
import app.resources2.AppColors
import app.resources2.AppStyles
import app.resources2.DimensRes
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import app.rules.FieldRules

open class CoopInputContainerWithOutline : LinearLayout, Validator {

    lateinit var textInputEditText: TextInputEditText
    lateinit var textInputLayout: TextInputLayout
    /**
     * Date handed to the rules by the watcher and the focus handler; validate() takes its own date
     * and ignores this one.
     */
    var selectedDate: LocalDate? = null
    var listener: ValidatedInputView? = null

    /** The listener set in the Java form the screens call; the property's own setter keeps its name. */
    @JvmName("attachListener")
    fun setListener(listener: ValidatedInputView?) {
        this.listener = listener
    }

    /** The error, title and rules in the property form some screens set them in; they reach the setters below. */
    var errorText: String?
        @JvmName("errorTextValue") get() = textInputLayout.error?.toString()
        @JvmName("errorTextAssign") set(value) = setErrorText(value)
    var titleText: String
        @JvmName("titleTextValue") get() = textInputLayout.hint?.toString().orEmpty()
        @JvmName("titleTextAssign") set(value) = setTitleText(value)
    var validations: FieldRules?
        @JvmName("validationsValue") get() = validation
        @JvmName("validationsAssign") set(value) = setValidations(value)
    /**
     * Written by the watcher with the whole text just before each edit; this class only writes it.
     */
    var valueBeforeTextChange = ""
    /**
     * Backing value for the validations property; assign it through setValidations so the input
     * filter is updated along with it.
     */
    var validation: FieldRules? = null

    /**
     * Kept as one instance so setFormattedText can detach and re-attach exactly this watcher.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                valueBeforeTextChange = s.toString()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The check runs first, so the listener gets showValidation before it gets
                // onTextChanged for the same edit.
                checkValidation(selectedDate)
                listener?.onTextChanged(
                    s,
                    start,
                    before,
                    count,
                )
            }

            override fun afterTextChanged(s: Editable?) {
                // The flag is false when no rules are set or the rule returns null. The rule sees
                // trimmed text while the listener gets the raw text, so " ab " is checked as "ab"
                // but passed on as " ab ".
                listener?.setText(
                    s.toString(),
                    validation
                        ?.let {
                            it.isValid(
                                textInputEditText.text.toString().trim(),
                                selectedDate,
                            )?.isValidationStatus
                        } ?: false,
                )
            }
        }

    constructor(context: Context) : super(context) {
        // In preview nothing is built, so the lateinit views stay unset and any setter called on a
        // preview instance would throw.
        if (!isInEditMode) {
            init(
                this,
                null,
            ) // Only initialize if not in preview/edit mode
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            init(
                this,
                attrs,
            ) // Only initialize if not in preview/edit mode
        }
    }

    companion object {
        /**
         * On blur it restores the normal hint colour, validates with selectedDate and calls
         * showError. On focus it uses the theme's focused colour and calls showHint. In both cases
         * onFocusChanged comes last.
         */
        private fun onFocusChange(
            outline: CoopInputContainerWithOutline,
            view: View?,
            focused: Boolean,
        ) {
            outline.run {
                if (!focused) {
                    textInputEditText.setHintTextColor(
                        UiHelper.getColor(context, AppColors.HINT_TEXT),
                    )

                    checkValidation(selectedDate)

                    listener?.showError(textInputEditText.text.toString())
                } else {
                    textInputEditText.setHintTextColor(
                        UiHelper.getThemeValue(context, AccountReviewConstants.FOCUSED_HINT_COLOR),
                    )
                    listener?.showHint(textInputEditText.text.toString())
                }
                listener?.onFocusChanged(textInputEditText.text.toString(), focused)
            }
        }

        private fun handleTouch(
            view: View,
            event: MotionEvent,
        ): Boolean {
            // Every touch is consumed, so the edit text never takes focus or shows a cursor. Only
            // ACTION_UP becomes a click, so one tap calls onOpen once.
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
            }
            return true
        }

        private fun handleClick(
            callback: (() -> Unit)?,
            view: View?,
        ) {
            callback?.invoke()
        }
    }

    /**
     * For example, "abc" gives true and "café" gives false, because é is outside US-ASCII.
     */
    fun isAscii(value: String): Boolean = Charset.forName("US-ASCII").newEncoder().canEncode(value)

    fun configureEndIcon(
        @DrawableRes iconResId: Int,
        contentDescription: String,
        onOpen: (() -> Unit)?,
    ) {
        // Configure the TextInputLayout end icon
        textInputLayout.run {
            // The tint comes from a theme attribute, so the icon follows the current theme and not
            // a fixed colour.
            applyEndIcon(
                layout = textInputLayout,
                iconResId = iconResId,
                contentDescription = contentDescription,
                tintColor =
                    UiHelper.getThemeValue(
                        textInputLayout.context,
                        AccountReviewConstants.END_ICON_TINT,
                    ),
            )

            // The layout keeps focus ability while the inner edit text gives it up in
            // setupTapToOpen, so keyboard focus lands on the wrapper and not on the text.
            isFocusable = true
            isFocusableInTouchMode = true

            // Only the icon's own description is cleared; applyEndIcon has already put the passed
            // description on the layout itself.
            endIconContentDescription = null

            editText?.run {
                // Set to readonly/non-interactive so it acts like a button
                inputType = InputType.TYPE_NULL
                setupTapToOpen(
                    view = this,
                    onOpen = onOpen,
                )
                isCursorVisible = false
            }
        }
    }

    private fun setupTapToOpen(
        view: View,
        onOpen: (() -> Unit)?,
    ) {
        view.run {
            // The Android setOnClickListener call below sets the view clickable again, so taps
            // still reach handleClick.
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            setOnTouchListener { v, event -> handleTouch(v, event) }
            setOnClickListener { handleClick(onOpen, it) }
        }
    }

    /** [textInputEditText] and [applyInputType] in the call forms of the input-verification-code screen. */
    @JvmName("textInputEditTextView")
    fun getTextInputEditText(): TextInputEditText = textInputEditText

    /**
     * Same as applyInputType, under the name some screens call.
     */
    fun configureInput(inputType: Int?, overrideInputType: Int?) = applyInputType(inputType, overrideInputType)

    fun applyInputType(
        inputType: Int?,
        overrideInputType: Int?,
    ) {

        // The override wins when both are given: (TYPE_CLASS_TEXT, TYPE_CLASS_NUMBER) yields a
        // number field. With both null the field is plain text without suggestions.
        when {
            overrideInputType != null ->
                textInputEditText.inputType = overrideInputType

            inputType != null ->
                textInputEditText.inputType = inputType

            else ->
                textInputEditText.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    fun readText(): String = textInputEditText.text.toString()

    /**
     * The date defaults to null and does not fall back to selectedDate.
     */
    fun validate(date: LocalDate? = null) = checkValidation(date)

    /**
     * The counter's TextView only exists after the counter is enabled, which is why the lookup
     * comes second; if the id isn't found, alignment is left as it is.
     */
    fun setCounterText(maxLength: Int) {
        textInputLayout.run {
            isCounterEnabled = true
            counterMaxLength = maxLength
        }

        findViewById<TextView>(LayoutIds.COUNTER_VIEW)
            ?.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
    }

    /**
     * Null clears the message and disables the error area. Any other value, including an empty
     * string, enables it with the error icon.
     */
    fun setErrorText(error: String?) {
        val drawable =
            ContextCompat.getDrawable(
                context,
                ViewIds.ERROR_ICON,
            )

        textInputLayout.run {
            this.error = error
            if (error != null) {
                isErrorEnabled = true
                errorIconDrawable = drawable
            } else {
                isErrorEnabled = false
                errorIconDrawable = null
            }
        }
    }

    /**
     * Detaching the watcher means text set here triggers no validation and no listener callbacks.
     * A failure placing the cursor is printed and ignored, and the watcher is re-attached in
     * either case.
     */
    fun setFormattedText(value: String?) {
        textInputEditText.removeTextChangedListener(
            textWatcher,
        )

        textInputEditText.setText(value)

        try {
            textInputEditText.setSelection(
                textInputEditText.text?.length ?: 0,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        textInputEditText.addTextChangedListener(
            textWatcher,
        )
    }

    fun setHelperText(text: String?) {
        textInputLayout.helperText = text
    }

    /** The field's text and hint in the property form the residential-status screen sets them in. */
    var text: String
        @JvmName("textValue") get() = readText()
        @JvmName("textAssign") set(value) = setText(value)
    var hint: String?
        @JvmName("hintValue") get() = textInputEditText.hint?.toString()
        @JvmName("hintAssign") set(value) = setHint(value)

    fun setHint(text: String?) {
        textInputEditText.hint = text
    }

    /**
     * The prefix view gets the same text size as the input, a 2dp end margin and centred gravity,
     * so it lines up with the typed text.
     */
    fun setPrefixText(prefix: String) {
        textInputLayout.run {
            prefixText = prefix

            prefixTextView.run {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@CoopInputContainerWithOutline.resources.getDimension(DimensRes.INPUT_TEXT_SIZE),
                )

                val rightMargin =
                    DimensionUtils.dpToPx(
                        this@CoopInputContainerWithOutline.context,
                        2,
                    )

                // LayoutParams here is LinearLayout's nested class, inherited by this view.
                val params =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                    )
                params.marginEnd = rightMargin

                layoutParams = params

                gravity = Gravity.CENTER
            }
        }
    }

    fun setSelection(index: Int) {
        textInputEditText.setSelection(index)
    }

    /**
     * Null becomes "". Equal text is skipped, so the watcher doesn't fire and the cursor doesn't
     * move. Unlike setFormattedText, a real change goes through the watcher and reaches the
     * listener.
     */
    fun setText(text: String?) {
        val newText = text ?: ""
        val currentText = textInputEditText.text.toString()

        if (newText != currentText) {
            textInputEditText.setText(newText)
            textInputEditText.setSelection(textInputEditText.text?.length ?: 0) // put cursor at end
        }
    }

    /**
     * The title becomes the layout's floating hint and the content description of both the
     * container and the edit text. The hint colour is only reset when the title is non-empty.
     */
    fun setTitleText(title: String) {
        textInputLayout.run {
            this.hint = title
        }

        if (title.length > 0) {
            textInputEditText.setHintTextColor(
                UiHelper.getColor(
                    context,
                    AppColors.HINT_TEXT,
                ),
            )
        }

        contentDescription = title
        textInputEditText.contentDescription = title
    }

    /**
     * When validCharacters is set, a regex filter limited to max is installed. Otherwise every
     * input filter is removed, length limits included.
     */
    fun setValidations(fieldRules: FieldRules?) {
        this.validation = fieldRules
        fieldRules?.validCharacters?.let {
            textInputEditText.setRegexInputFilter(
                it,
                fieldRules.max,
            )
        } ?: run {
            textInputEditText.filters = arrayOf()
        }
    }

    /**
     * Deletes every character above 0x7F; for example, "naïve" becomes "nave".
     */
    fun stripNonAscii(value: String): String = Regex("[^\\x00-\\x7F]").replace(value, "")

    /**
     * Unlike setErrorText(null), this leaves isErrorEnabled as it was and only blanks the message
     * and icon.
     */
    fun clearError() {
        textInputLayout.run {
            this.error = null
            errorIconDrawable = null
        }
    }

    /**
     * The edit text is built from textInputLayout's themed context, so the layout must be created
     * first; init calls the two builders in that order.
     */
    private fun createEditTextParams(): LinearLayout.LayoutParams {
        val lp =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )

        textInputEditText = TextInputEditText(textInputLayout.context)
        textInputEditText.apply {
            isSingleLine = true

            // This asks the keyboard for an ASCII-capable layout; it does not filter what gets
            // typed.
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII

            applyInputType(null, null)

            setPadding(
                DimensionUtils.dpToPx(this@CoopInputContainerWithOutline.context, 8),
                DimensionUtils.dpToPx(this@CoopInputContainerWithOutline.context, 14),
                DimensionUtils.dpToPx(this@CoopInputContainerWithOutline.context, 8),
                DimensionUtils.dpToPx(this@CoopInputContainerWithOutline.context, 14),
            )
            isFocusable = true

            // The handler is static in the companion object, so the container is passed in
            // explicitly.
            setOnFocusChangeListener { view, hasFocus ->
                onFocusChange(
                    this@CoopInputContainerWithOutline,
                    view,
                    hasFocus,
                )
            }

            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@CoopInputContainerWithOutline.resources.getDimension(DimensRes.INPUT_TEXT_SIZE),
            )

            addTextChangedListener(
                textWatcher,
            )

            // Keeps autofill services from filling this field or anything inside it.
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        return lp
    }

    /**
     * Wrapping the context in the style makes its attributes apply to the layout. The returned
     * params object is the one set on the layout, and init also assigns it to the container.
     */
    private fun createTextInputLayoutParams(): LayoutParams {
        textInputLayout =
            TextInputLayout(
                ContextThemeWrapper(
                    context,
                    AppStyles.TEXT_INPUT_LAYOUT,
                ),
            )

        val lp =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )

        textInputLayout.layoutParams = lp

        textInputLayout.run {
            setHelperTextColor(
                ColorStateList.valueOf(
                    UiHelper.getColor(
                        this@CoopInputContainerWithOutline.context,
                        AppColors.HELPER_TEXT,
                    ),
                ),
            )

            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE

            setErrorTextAppearance(
                AppStyles.ERROR_TEXT,
            )

            setHelperTextTextAppearance(
                AppStyles.HELPER_TEXT,
            )

            setCounterTextAppearance(
                AppStyles.COUNTER_TEXT,
            )

            setCounterOverflowTextAppearance(
                AppStyles.COUNTER_OVERFLOW_TEXT,
            )

            val tint =
                ContextCompat.getColorStateList(
                    this@CoopInputContainerWithOutline.context,
                    AppColors.BOX_STROKE,
                )

            // If the colour list can't be resolved, the style's default stroke colour stays.
            tint?.let {
                setBoxStrokeColorStateList(it)
            }
        }

        return lp
    }

    private fun init(
        outline: CoopInputContainerWithOutline,
        attrs: AttributeSet?,
    ) {
        // The layout builder runs first because the edit-text builder reads
        // textInputLayout.context.
        val viewParams = createTextInputLayoutParams()
        val editTextParams = createEditTextParams()

        outline.run {
            orientation = VERTICAL

            textInputLayout.addView(textInputEditText, editTextParams)
            addView(textInputLayout)

            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // XML attributes are applied only once both inner views exist, since they write to
            // them directly.
            attrs?.let { applyAttributes(it) }

            layoutParams = viewParams
            clearError()
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context
            .obtainStyledAttributes(
                attrs,
                StyleableAttrs.COOPERATIVE_INPUT,
            ).run {
                val label = getString(StyleableAttrs.COOPERATIVE_INPUT_LABEL)
                val error = getString(StyleableAttrs.COOPERATIVE_INPUT_ERROR)
                val hint = getString(StyleableAttrs.COOPERATIVE_INPUT_HINT)

                // The strings are already copied out, so recycling before they are used is fine.
                recycle()

                label?.let { textInputLayout.hint = it }

                if (error != null) {
                    textInputLayout.error = error
                } else clearError()

                hint?.let { textInputEditText.hint = it }
            }
    }

    private fun applyEndIcon(
        layout: TextInputLayout,
        @DrawableRes iconResId: Int,
        contentDescription: String,
        tintColor: Int,
    ) {
        layout.run {
            // Use CUSTOM mode explicitly
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconDrawable(
                iconResId,
            )
            this.contentDescription = contentDescription

            // Ensure icon participates in accessibility
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

            setEndIconTintList(ColorStateList.valueOf(tintColor))
        }
    }

    /**
     * With no rules, or a rule that returns null, the listener hears nothing; otherwise it
     * receives the rule's result object.
     */
    private fun checkValidation(date: LocalDate?) {
        val validationResult =
            validation?.let {
                it.isValid(
                    textInputEditText.text.toString().trim(),
                    date,
                )
            }

        validationResult?.let {
            listener?.showValidation(it)
        }
    }
}
