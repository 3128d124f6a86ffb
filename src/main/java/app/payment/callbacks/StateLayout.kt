/*
 * Draws a framed cell with a centred text label, an optional icon and an optional bottom divider,
 * all styled from XML attributes once at construction and then recoloured by state. The
 * constructor reads the styled attributes into fields and builds the child views. setViewState
 * later switches the frame background and divider colour among the stored empty, default, active
 * and done values. showIcon and showLabel switch between icon and label, and the resulting
 * iconMode decides how setText fills the label.
 */
package app.payment.callbacks

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.resources2.AppColors
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import androidx.core.content.res.ResourcesCompat as TypefaceLoader
import typeface.ThemeTypefaces

class StateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var label: TextView? = null
    private var icon: ImageView? = null
    /**
     * Created only when the SHOW_DIVIDER attribute is true; otherwise it stays null and the
     * divider calls in setViewState do nothing.
     */
    private var divider: View? = null
    /**
     * Divider colours per state, read by setViewState; only activeColor and doneColor are assigned
     * from attributes in applyStyle.
     */
    private var activeColor = 0
    private var defaultColor = 0
    private var emptyColor = 0
    private var doneColor = 0
    /**
     * Background resource ids per state; each falls back to the BACKGROUND_RES_ID resource when
     * its own attribute is absent.
     */
    private var activeBackground = 0
    private var defaultBackground = 0
    private var doneBackground = 0
    private var emptyBackground = 0
    /**
     * Drawable used in icon mode; ViewIds.NO_RESOURCE means none was given, and setText checks for
     * it to decide whether text is shown.
     */
    private var iconResId = 0
    private var emptyTextBackground = 0
    /**
     * Starts from the ICON_MODE attribute and afterwards changes only through showIcon and
     * showLabel.
     */
    private var iconMode = false

    init {
        loadAttributes(attrs)
    }

    private fun applyStyle(styled: TypedArray) {
        // Default divider height of 2 dp, converted to pixels because getDimension returns pixels
        // and its fallback must use the same unit.
        val paddingError = DimensionUtils.dpToPx(context, 2f).toFloat()
        // Default text size of 24 dp in pixels; it is later applied with COMPLEX_UNIT_PX so it is
        // not scaled a second time.
        val defaultError = DimensionUtils.dpToPx(context, 24f).toFloat()
        val labelColor = styled.getColor(
                StyleableAttrs.LABEL_COLOR,
                TypefaceLoader.getColor(context.resources, AppColors.primary, null)
        )
        val dividerHeight = styled.getDimension(StyleableAttrs.DIVIDER_HEIGHT, paddingError)
        val margin = DimensionUtils.toPixels(context, 0)
        val dividerMargin = styled.getDimension(StyleableAttrs.DIVIDER_MARGIN, margin.toFloat())
        // These per-side margin fallbacks are 2 raw pixels, not dp, because they are passed
        // without conversion.
        var dividerBottom = styled.getDimension(StyleableAttrs.DIVIDER_BOTTOM, 2.0f)
        var dividerRight = styled.getDimension(StyleableAttrs.DIVIDER_RIGHT, 2.0f)
        var dividerLeft = styled.getDimension(StyleableAttrs.DIVIDER_LEFT, 2.0f)
        var dividerTop = styled.getDimension(StyleableAttrs.DIVIDER_TOP, 2.0f)
        iconMode = styled.getBoolean(StyleableAttrs.ICON_MODE, false)
        iconResId = styled.getResourceId(StyleableAttrs.ICON_RES_ID, ViewIds.NO_RESOURCE)
        emptyTextBackground = AppColors.textColor
        val showDivider = styled.getBoolean(StyleableAttrs.SHOW_DIVIDER, false)
        val textSize = styled.getDimension(StyleableAttrs.TEXT_SIZE, defaultError)
        // One resource id serves both as the initial frame background and as the fallback for all
        // four state backgrounds.
        val backgroundColor = styled.getResourceId(
                StyleableAttrs.BACKGROUND_RES_ID,
                AppColors.textColor
        )
        activeBackground = styled.getResourceId(StyleableAttrs.ACTIVE_BACKGROUND, backgroundColor)
        defaultBackground =
                styled.getResourceId(StyleableAttrs.DEFAULT_BACKGROUND, backgroundColor)
        doneBackground = styled.getResourceId(StyleableAttrs.DONE_BACKGROUND, backgroundColor)
        emptyBackground = styled.getResourceId(StyleableAttrs.EMPTY_BACKGROUND, backgroundColor)
        activeColor = styled.getColor(
                StyleableAttrs.ACTIVE_COLOR,
                TypefaceLoader.getColor(context.resources, AppColors.primary, null)
        )
        doneColor = styled.getColor(
                StyleableAttrs.DONE_COLOR,
                TypefaceLoader.getColor(context.resources, AppColors.primary, null)
        )

        setBackgroundResource(backgroundColor)
        // The label fills the whole frame and centres its text, so the text sits in the middle of
        // the cell.
        var mParams: LayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        mParams.gravity = Gravity.CENTER
        val labelView: TextView = TextView(context)
        labelView.gravity = Gravity.CENTER
        label = labelView
        label?.typeface = ThemeTypefaces.getPrimaryTypeface(context)
        label?.setTextColor(labelColor)
        label?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        label?.let { addView(it, mParams) }
        if (showDivider) {
            mParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight.toInt())
            mParams.gravity = Gravity.BOTTOM
            // A nonzero DIVIDER_MARGIN overrides all four sides; for example, 8 px gives 8 on
            // every side even when DIVIDER_LEFT is 2.
            if (dividerMargin != 0f) {
                dividerLeft = dividerMargin
                dividerTop = dividerMargin
                dividerBottom = dividerMargin
                dividerRight = dividerMargin
            }
            mParams.leftMargin = dividerLeft.toInt()
            mParams.rightMargin = dividerRight.toInt()
            mParams.bottomMargin = dividerBottom.toInt()
            mParams.topMargin = dividerTop.toInt()
            val view = View(context)
            divider = view
            addView(view, mParams)
        }
    }

    /**
     * Builds a new ImageView centred over the label on each call, hides the label and shows the
     * ICON_RES_ID drawable.
     */
    fun showIcon() {
        iconMode = true
        val iconParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        iconParams.gravity = Gravity.CENTER
        val imageView = ImageView(context)
        icon = imageView
        addView(imageView, iconParams)
        label?.visibility = View.GONE
        icon?.visibility = View.VISIBLE
        icon?.setImageResource(iconResId)
    }

    fun showLabel() {
        iconMode = false
        label?.visibility = View.VISIBLE
        icon?.visibility = View.GONE
        // Returning to the label also gives it the active-state background, whatever state the
        // frame is currently in.
        label?.setBackgroundResource(activeBackground)
    }

    fun setText(value: String) {
        if (!iconMode) {
            label?.text = value
        } else {
            // In icon mode text is kept only when an icon resource exists; the label background
            // becomes the icon drawable for a non-empty value and emptyTextBackground for an empty
            // string.
            if (iconResId != ViewIds.NO_RESOURCE) {
                label?.text = value
            } else {
                label?.text = ""
            }
            if (value == "") {
                label?.setBackgroundResource(emptyTextBackground)
            } else {
                label?.setBackgroundResource(iconResId)
            }
        }
    }

    /** States: -1 empty, 0 default, 1 active, 2 done; other values are ignored. */
    fun setViewState(state: Int) {
        // For example, state 2 applies doneColor to the divider and doneBackground to the frame,
        // while state 3 changes nothing.
        when (state) {
            -1 -> {
                divider?.setBackgroundColor(emptyColor)
                setBackgroundResource(emptyBackground)
            }

            0 -> {
                divider?.setBackgroundColor(defaultColor)
                setBackgroundResource(defaultBackground)
            }

            1 -> {
                divider?.setBackgroundColor(activeColor)
                setBackgroundResource(activeBackground)
            }

            2 -> {
                divider?.setBackgroundColor(doneColor)
                setBackgroundResource(doneBackground)
            }
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun loadAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled right after applyStyle returns, so every attribute read must
        // happen inside applyStyle.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.STATE_LAYOUT)
        applyStyle(typedArray)
        typedArray.recycle()
    }

    companion object
}
