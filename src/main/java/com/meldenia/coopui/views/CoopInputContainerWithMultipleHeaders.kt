/*
 * A LinearLayout that inflates CoopInputContainerBinding into itself and fills its header, title,
 * value and icon views from XML attributes and from setter calls. Construction from XML runs
 * initialize, which inflates first and only then applies attributes, because applyAttributes
 * writes straight into the bound views. Both edit text views get the same localized label and
 * highlight, and both forward clicks to the shared listener's onRetry. Afterwards callers change
 * text through setContents, setTitles or setHeaderTitle and read the main value back through
 * homeOrEmailData.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.TextHighlighter
import app.common.UiHelper
import app.common.listeners.RetryListener
import app.format.Translator
import app.resources2.AppColors
import app.resources2.StyleableAttrs
import app.ui.binding3.CoopInputContainerBinding
import decimal.getLocalizedText

/**
 * Displays a read-only contents with optional edit button.
 *
 * @see CoopInputContainerBinding
 */
class CoopInputContainerWithMultipleHeaders : LinearLayout, Translator {
    /**
     * Assigned in initialize during construction, so reading it before inflation would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: CoopInputContainerBinding
    /**
     * Shared by both edit views; while it is null, edit clicks do nothing.
     */
    var listener: RetryListener? = null



    /**
     * The only constructor takes a non-null AttributeSet, so applyAttributes runs for every
     * instance built this way.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs) {
        initialize(context, this, attrs)
    }

    /**
     * Read styleable attributes defined with `app:` prefix from XML layout.
     */
    private fun applyAttributes(attrs: AttributeSet) {
        // Looked up once and reused as the label for both edit views.
        val editText = getLocalizedText(context, "i18n.common.edit_button")
        // The TypedArray must be recycled, so every value needed from it is copied into a local
        // before recycle is called.
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.multipleHeaders)

        // The iconVisibility attribute must hold an integer string. When it is absent, getString
        // returns null, toString turns that into "null", and the when block leaves both icons as they are.
        val icon1VisibilityState =
            attributes.getString(StyleableAttrs.multipleHeaders_iconVisibility).toString()

        var headerTitle1: String? = null
        var headerTitle2: String? = null
        var headerTitle3: String? = null
        var headerTitle4: String? = null
        headerTitle1 = attributes.getString(StyleableAttrs.multipleHeaders_header1)
        headerTitle2 = attributes.getString(StyleableAttrs.multipleHeaders_header2)
        headerTitle3 = attributes.getString(StyleableAttrs.multipleHeaders_header3)
        headerTitle4 = attributes.getString(StyleableAttrs.multipleHeaders_header4)
        attributes.recycle()

        binding.editTextView.text = editText
        binding.editTextView1.text = editText
        TextHighlighter.highlight(binding.editTextView,
            editText,
            UiHelper.getColor(context, AppColors.highlight))
        // Both edit views call a private handler rather than the listener directly, so a listener
        // set after construction is still picked up on click.
        binding.editTextView.setOnClickListener { this.onFirstEditClick(it) }
        TextHighlighter.highlight(binding.editTextView1,
            editText,
            UiHelper.getColor(context, AppColors.highlight))
        binding.editTextView1.setOnClickListener { this.onSecondEditClick(it) }

        // Both first headers are needed for the four-title layout. A missing header 3 or 4
        // shows as empty text.
        if (headerTitle1 != null && headerTitle2 != null) {
            setTitles(headerTitle1,
                headerTitle2,
                headerTitle3 ?: "",
                headerTitle4 ?: "")
        } else {
            // Reached when header 1 or header 2 is missing, which means headerTitle1 may be null
            // here.
            setHeaderTitle(headerTitle1)
        }

        // 0 and 2 hide the second icon, 1 hides the first one.
        when (icon1VisibilityState.toIntOrNull()) {
            0 -> binding.iconView2.visibility = View.GONE
            1 -> binding.iconView1.visibility = View.GONE
            2 -> binding.iconView2.visibility = View.GONE
        }
    }

    /**
     * Inflates the layout and applies the XML attributes, if any.
     * @param attrs the set of parsed attributes.
     */
    private fun initialize(context: Context, container: CoopInputContainerWithMultipleHeaders, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = CoopInputContainerBinding.inflate(LayoutInflater.from(context), container, true)

        if (attrs != null) {
            applyAttributes(attrs)
        }
    }

    /**
     * Each text field is written only when it is neither null nor empty; otherwise the view keeps
     * its current text. text7 is the exception: a missing value hides valueTextView4.
     */
    fun setContents(
        text1: String? = null,
        text2: String? = null,
        text3: String? = null,
        text4: String? = null,
        text5: String? = null,
        text6: String? = null,
        text7: String? = null,
        text9: String? = null, showButton: Boolean
    ) {

        if (text1 != null && text1 != "") {
            binding.valueTextView.text = text1
        }

        if (text2 != null && text2 != "") {
            binding.valueTextView.text = text2
        }

        if (text3 != null && text3 != "") {
            binding.valueTextView.text = text3
        }

        if (text4 != null && text4 != "") {
            binding.titleTextView4.text = text4
        }

        if (text5 != null && text5 != "") {
            binding.valueTextView2.text = text5
        }

        if (text6 != null && text6 != "") {
            binding.valueTextView3.text = text6
        }

        if (text7 != null && text7 != "") {
            binding.valueTextView4.text = text7
        } else {
            binding.valueTextView4.visibility = View.GONE
        }

        if (text9 != null && text9 != "") {
            binding.valueTextView5.text = text9
        }

        // Only editTextView is toggled; the visibility of editTextView1 is left as it is.
        if (showButton) {
            binding.editTextView.visibility = View.VISIBLE
        } else {
            binding.editTextView.visibility = View.GONE
        }
    }

    /**
     * The clicked view is ignored, so both edit views behave the same.
     */
    private fun onFirstEditClick(v: View) {
        listener?.onRetry()
    }

    private fun onSecondEditClick(v: View) {
        listener?.onRetry()
    }

    /**
     * Reflects whatever valueTextView shows at the moment, including text written by setContents.
     */
    val homeOrEmailData: String
        /**
         * @return The value of the text field.
         */
        get() = binding.valueTextView.text.toString()

    fun setTitles(
        titleText1: String,
        titleText2: String,
        titleText3: String,
        titleText4: String
    ) {
        // Each content description mirrors its text, so accessibility services announce the same
        // title that is shown on screen.
        binding.titleTextView1.text = titleText1
        binding.titleTextView1.contentDescription = titleText1
        binding.titleTextView2.text = titleText2
        binding.titleTextView2.contentDescription = titleText2

        binding.titleTextView3.text = titleText3
        binding.titleTextView3.contentDescription = titleText3
        binding.titleTextView4.text = titleText4
        binding.titleTextView4.contentDescription = titleText4

    }

    fun setHeaderTitle(headerTitle: String?) {
        val view = binding.headerTitleTextView
        // TextView shows null as empty text, so a missing header clears the view rather than
        // failing.
        view.setText(headerTitle)
        view.setContentDescription(headerTitle)
    }
}
