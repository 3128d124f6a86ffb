/*
 * A row made of a label and a checkbox, inflated from a layout. It is styled from an optional
 * numeric type attribute and from the result of isLanguageSet, and it reports every change of the
 * checked state to an optional DismissListener. Construction inflates the row, applies the
 * attributes when there are any, then wires the listeners. The checked property and setText read
 * and write the inflated views directly.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding3.CheckboxRowBinding
import decimal.isLanguageSet
import app.common.listeners.DismissListener
import app.resources2.AppStyles
import app.resources2.StyleableAttrs
import app.resources2.ViewIds

class CoopCheckbox(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Receives onDismiss on every change of the checked state; while it is null, changes go
     * unreported.
     */
    var listener : DismissListener? = null
    private lateinit var binding: CheckboxRowBinding

    init {
        initView(context, attrs)
   }

    private fun initView(context: Context, attrs: AttributeSet?) {
        with(context) {
            binding = CheckboxRowBinding.inflate(LayoutInflater.from(this), this@CoopCheckbox, true)
            attrs?.let { applyAttributes(it) }
            binding.checkBox.setOnCheckedChangeListener { _, _ ->
                listener?.onDismiss()
            }
            // Clicking anywhere on the row toggles the checkbox
            binding.root.setOnClickListener {
                // Setting isChecked also fires the change listener above, so a tap on the row
                // reaches onDismiss once, as a tap on the box itself does.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.coopCheckbox)
        var textAppearance: Int
        var buttonDrawable: Int
        // Type 1 selects the style-one text and button, any other number selects the plain ones,
        // and an unset type behaves like the plain case. In every case, isLanguageSet returning
        // false replaces both with the alternate text and button. A non-numeric type makes toInt
        // throw.
        typedArray.getString(StyleableAttrs.coopCheckboxType)?.run {
            if (toInt() == 1) {
                textAppearance = if (isLanguageSet(context)) {
                    AppStyles.checkboxStyleOneText
                } else {
                    AppStyles.checkboxAlternateText
                }
                buttonDrawable = if (isLanguageSet(context)) {
                    ViewIds.checkboxStyleOneButton
                } else {
                    ViewIds.checkboxAlternateButton
                }
            } else {
                textAppearance = if (isLanguageSet(context)) {
                    AppStyles.checkboxText
                } else {
                    AppStyles.checkboxAlternateText
                }
                buttonDrawable = if (isLanguageSet(context)) {
                    ViewIds.checkboxButton
                } else {
                    ViewIds.checkboxAlternateButton
                }
            }
        } ?: run {
            textAppearance = if (isLanguageSet(context)) {
                AppStyles.checkboxText
            } else {
                AppStyles.checkboxAlternateText
            }
            buttonDrawable = if (isLanguageSet(context)) {
                ViewIds.checkboxButton
            } else {
                ViewIds.checkboxAlternateButton
            }
        }
        // The typed array is recycled only after the type has been read, and before the chosen
        // styles are applied to the views.
        typedArray.recycle()
        binding.text.apply { setTextAppearance(textAppearance) }
        binding.checkBox.apply{
            setButtonDrawable(AppCompatResources.getDrawable(context, buttonDrawable))
        }
    }

    var checked: Boolean
        get() = binding.checkBox.isChecked
        set(value) {
            // Setting checked fires the checkbox's change listener, so a change made in code also
            // reaches onDismiss, just as a tap does.
            binding.checkBox.isChecked = value
        }

    /**
     * A blank or empty message is ignored, and the label keeps its current text.
     */
    fun setText(message: String) {
        if (!message.isBlank()) {
            binding.text.apply { text = message }
        }
    }
}
