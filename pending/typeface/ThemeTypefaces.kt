package typeface

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import app.resources2.AccountReviewConstants
import java.util.Hashtable
import fonts.TypefaceLoader

object ThemeTypefaces {
    private val name = "Typefaces"
    private val cache = Hashtable<String, Typeface>()

    /**
     * Resolves the theme's primary typeface attribute. Passing true follows references, so
     * resourceId holds the font resource itself and not an intermediate attribute.
     */
    fun getPrimaryTypeface(c: Context): Typeface {
        val tv = TypedValue()
        c.theme.resolveAttribute(
            AccountReviewConstants.PRIMARY_TYPEFACE_ATTR,
            tv,
            true
        )
        return TypefaceLoader.getFont(
            c,
            tv.resourceId
        )
    }

    @Suppress("unused")
    fun getSecondaryTypeface(c: Context): Typeface {
        val tv = TypedValue()
        c.theme.resolveAttribute(
            AccountReviewConstants.SECONDARY_TYPEFACE_ATTR,
            tv,
            true
        )
        return TypefaceLoader.getFont(
            c,
            tv.resourceId
        )
    }

    const val defaultSize = 8
}
