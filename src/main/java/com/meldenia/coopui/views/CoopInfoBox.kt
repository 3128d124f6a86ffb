package com.meldenia.coopui.views

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.ui.binding3.ExpandedCardBinding
import app.ui.extensions.show
import app.format.Translator
import app.resources2.AccountReviewConstants
import app.resources2.StringResources
import app.resources2.StyleableAttrs

/**
 * An information box with an icon, a coloured bar and texts whose layout depends on the box type set in XML.
 */
open class CoopInfoBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs), Translator {
    private lateinit var binding: ExpandedCardBinding

    /**
     * Set by applyAttributes when the view is built with an attribute set, otherwise resolved
     * from the default theme attributes.
     */
    private var iconResId: Int = 0

    private var backgroundColorRes: Int = 0

    private val iconValue: TypedValue = TypedValue()

    private val colorValue: TypedValue = TypedValue()

    private var type: String = "0"

    /**
     * Initialise the view at construction time.
     */
    init {
        initBinding(context, attrs)
    }

    /**
     * Initialise the view binding with the given <code>context</code> and attrs passed through an XML layout - or not.
     *
     * @param context The context to use for binding initialisation.
     * @param attrs   Attributes from XML layout, if created from XML. Can be none for programmatic view creation.
     */
    private fun initBinding(context: Context, attrs: AttributeSet?) {
        binding = ExpandedCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation because applyAttributes sets the visibility of bound views; being
        // open and called during construction, a subclass override runs before the subclass's own
        // properties are initialised.
        attrs?.let {
            applyAttributes(it)
        } ?: run {
            context.theme.resolveAttribute(AccountReviewConstants.infoBoxIcon, iconValue, true)
            iconResId = iconValue.resourceId
            context.theme.resolveAttribute(AccountReviewConstants.infoBoxBackground, colorValue, true)
            backgroundColorRes = colorValue.resourceId
        }
    }

    /**
     * Set an information text message to the view.
     *
     * @param message The message text to set.
     */
    /** The box under a title only, as the open-banking failure screens set it. */
    fun setInfoBoxTitle(title: String) = setInfoBox(title)

    /** The form the choose-accounts screen calls, by its argument name. */
    fun setInfoBox(text: CharSequence) = setInfoBox(text.toString())

    /** A title line with its body under it. */
    open fun setInfoBox(titleText: String, bodyText: String) = setInfoBox("$titleText\n$bodyText")

    /** Shows title as the message, with the given icon drawable. */
    fun setInfoBox(iconDrawable: Int, title: String) {
        iconResId = iconDrawable
        setInfoBox(title)
    }

    /** The box with [html] rendered as styled text. */
    fun setInfoBoxHtml(html: String) = setInfoBox(SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)))

    fun setInfoBox(message: String) {
        // Writes both description and footer, so the message shows for the default, 1 and 2 types;
        // a blank message leaves the box unchanged.
        if (!message.isBlank()) {
            binding.apply {
                description.text = message
                icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
                rowOne.setBackgroundColor(
                    UiHelper.getColor(context,
                        backgroundColorRes))
                description.contentDescription = message
                footer.text = message
                footer.contentDescription = message
            }
        }
    }

    /**
     * Set an information text message to the view.
     *
     * @param message The message text to set.
     */
    fun setInfoBox(message: SpannableString) {
        if (!message.isBlank()) {
            binding.apply {
                // Unlike the String overload, the footer is not written.
                description.text = message
                icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
                rowOne.setBackgroundColor(
                    UiHelper.getColor(context,
                        backgroundColorRes))
                description.contentDescription = message
            }
        }
    }

    /**
     * Apply any applicable attributes which are passed through an XML layout to the view.
     *
     * @param attrs The attribute set from the layout XML.
     */
    open fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CoopInfoBox)
        // getString returns null when the attribute is absent, and toString turns that into
        // "null", which falls to the else branch.
        type = typedArray.getString(StyleableAttrs.CoopInfoBox_type).toString()
        typedArray.recycle()
        // Each type shows exactly one text view among description, rowTitle, footer and rowThree:
        // type 1 and the default show description, 2 the footer, 3 rowTitle, 4 rowThree. The
        // setters below write different views, so a message appears only if its setter fills the
        // view the type shows.
        when (type) {
            "1" -> {
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxType1Icon, iconValue, true)
                iconResId = iconValue.resourceId
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxType1Background, colorValue, true)
                backgroundColorRes = colorValue.resourceId
                binding.description.visibility = View.VISIBLE
                binding.rowTitle.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.rowThree.visibility = View.GONE
                binding.icon.contentDescription = resources.getString(StringResources.infoBoxType1IconDescription)
            }
            "2" -> {
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxType2Icon, iconValue, true)
                iconResId = iconValue.resourceId
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxBackground, colorValue, true)
                backgroundColorRes = colorValue.resourceId
                binding.description.visibility = View.GONE
                binding.rowTitle.visibility = View.GONE
                binding.footer.visibility = View.VISIBLE
                binding.rowThree.visibility = View.GONE
                binding.icon.contentDescription = resources.getString(StringResources.infoBoxType2IconDescription)
            }
            "3" -> {
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxIcon, iconValue, true)
                iconResId = iconValue.resourceId
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxBackground, colorValue, true)
                backgroundColorRes = colorValue.resourceId
                binding.description.visibility = View.GONE
                binding.rowTitle.visibility = View.VISIBLE
                binding.footer.visibility = View.GONE
                binding.rowThree.visibility = View.GONE
                binding.icon.contentDescription = resources.getString(StringResources.infoBoxIconDescription)
            }
            "4" -> {
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxIcon, iconValue, true)
                iconResId = iconValue.resourceId
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxBackground, colorValue, true)
                backgroundColorRes = colorValue.resourceId
                binding.description.visibility = View.GONE
                binding.rowTitle.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.rowThree.visibility = View.VISIBLE
                binding.icon.contentDescription = resources.getString(StringResources.infoBoxIconDescription)
            }
            else -> {
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxIcon, iconValue, true)
                iconResId = iconValue.resourceId
                context?.theme?.resolveAttribute(AccountReviewConstants.infoBoxBackground, colorValue, true)
                backgroundColorRes = colorValue.resourceId
                binding.description.visibility = View.VISIBLE
                binding.rowTitle.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.rowThree.visibility = View.GONE
                binding.icon.contentDescription = resources.getString(StringResources.infoBoxIconDescription)
            }
        }
    }

    /**
     * Set an information text message along with a specific icon (displayed on the left hand side of the box).
     *
     * @param message   The text message for the box.
     * @param iconResId The theme attribute of the icon to use in the box - should be displayed on the left hand side.
     */
    fun setInfoBoxIcon(message: String, iconResId: Int) {
        if (!message.isBlank()) {
            binding.description.text = message
            // iconResId here is the parameter, a theme attribute resolved into a drawable id, not
            // the field; the background still comes from the XML type.
            context?.theme?.resolveAttribute(iconResId, iconValue, true)
            binding.icon.setImageResource(iconValue.resourceId)
            binding.rowOne.setBackgroundColor(UiHelper.getColor(context, backgroundColorRes))
            // Writes both description and rowTitle, covering the default, 1 and 3 types.
            binding.rowTitle.text = message
            binding.rowTitle.contentDescription = message
        }
    }

    /**
     * Set an information text message in which the highlighted words are clickable.
     *
     * @param message                 The message text to set.
     * @param toHighlight             A single word to highlight, used when <code>toHighlightList</code> is empty.
     * @param context                 The context used to resolve the icon and colours.
     * @param onClickListener         Called on a click when <code>toHighlightList</code> is empty.
     * @param onHighlightListListener Called with the clicked word when <code>toHighlightList</code> is not empty.
     * @param toHighlightList         The words to highlight.
     */
    fun setInfoBoxWithLinkText(
        message: String,
        toHighlight: String = "",
        context: Context,
        onClickListener: () -> Unit = {},
        onHighlightListListener: (String) -> Unit = {},
        toHighlightList: List<String> = listOf()
    ) {
        if (message.isNotBlank()) {
            // A single toHighlight is used only when toHighlightList is empty; e.g. toHighlight
            // "here" with no list highlights ["here"], and clicks call onClickListener without the
            // word.
            val actualToHighlightList =
                if (toHighlightList.isEmpty() && toHighlight.isNotBlank()) listOf(toHighlight)
                else toHighlightList
            binding.description.apply {
                text = message
                contentDescription = message
                TextHighlighter.highlightAll(
                    textView = this,
                    list = actualToHighlightList,
                    color = UiHelper.getThemeValue(context, AccountReviewConstants.linkColor),
                    binder = object : TextBinder {
                        override fun bindText(textView: View, highlightedWord: String) {
                            // Decided by the caller's list rather than actualToHighlightList, so
                            // the single-word case always routes to onClickListener.
                            if (toHighlightList.isEmpty()) {
                                onClickListener()
                            } else {
                                onHighlightListListener(highlightedWord)
                            }
                        }
                    },
                )
            }
            binding.apply {
                // context here is the parameter, which shadows the view's own context.
                icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
                rowOne.setBackgroundColor(UiHelper.getColor(context, backgroundColorRes))
                footer.text = message
                footer.contentDescription = message
            }
        }
    }

    /**
     * Set two bold and two normal texts. Blank texts are hidden, and the second row is hidden when both of its
     * texts are empty.
     *
     * @param boldTxt1   The first bold text.
     * @param boldTxt2   The second bold text.
     * @param normalTxt1 The first normal text.
     * @param normalTxt2 The second normal text.
     */
    fun setBoldAndNormalTexts(boldTxt1:String, boldTxt2:String, normalTxt1:String, normalTxt2:String) {
        if (!boldTxt1.isBlank()) {
            binding.title.apply {
                visibility = View.VISIBLE
                text = boldTxt1
                contentDescription = boldTxt1
            }
        } else {
            // A view hidden here is made visible again by a later call with text.
            binding.title.visibility = View.GONE
        }
        if (!boldTxt2.isBlank()) {
            binding.subtitle.apply {
                visibility = View.VISIBLE
                text = boldTxt2
                contentDescription = boldTxt2
            }
        } else {
            binding.subtitle.visibility = View.GONE
        }
        if (!normalTxt1.isBlank()) {
            binding.labelOne.apply {
                visibility = View.VISIBLE
                text = normalTxt1
                contentDescription = normalTxt1
            }
        } else {
            binding.labelOne.visibility = View.GONE
        }
        if (!normalTxt2.isBlank()) {
            binding.labelTwo.apply {
                visibility = View.VISIBLE
                text = normalTxt2
                contentDescription = normalTxt2
            }
        } else {
            binding.labelTwo.visibility = View.GONE
        }
        // Checks isEmpty, not isBlank: whitespace-only texts hide their labels but keep rowFour
        // visible.
        if(boldTxt2.isEmpty() && normalTxt2.isEmpty()) {
            binding.rowFour.visibility = View.GONE
        } else {
            binding.rowFour.visibility = View.VISIBLE
        }

        binding.apply {
            icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
            rowOne.setBackgroundColor(UiHelper.getColor(context, backgroundColorRes))
        }
    }

    /**
     * Set an information text as a list of bullet points.
     *
     * @param bulletPoints The bullets and text to enumerate as bullet points.
     */
    fun setBulletPoints(bulletPoints: List<String>) {
         binding.bulletPoints.apply {
             // Shown unconditionally, before the points are set up.
             show()
             setupBulletPoints(bulletPoints)
         }
    }

    /**
     * Set an information text message to the view.
     *
     * @param message The message text to set.
     */
    fun setInfoBoxMessage(message: String) {
        if (!message.isBlank()) {
            binding.apply {
                // Writes only rowTitle, which only type 3 shows.
                rowTitle.text = message
                icon.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))
                rowOne.setBackgroundColor(
                    UiHelper.getColor(context,
                        backgroundColorRes))
                rowTitle.contentDescription = message
            }
        }
    }
}
