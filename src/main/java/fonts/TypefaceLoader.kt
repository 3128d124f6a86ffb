package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource for ThemeTypefaces; a font that cannot be loaded falls back to the default typeface. */
object TypefaceLoader {
    fun getFont(context: Context, id: Int): Typeface = ResourcesCompat.getFont(context, id) ?: Typeface.DEFAULT
}
