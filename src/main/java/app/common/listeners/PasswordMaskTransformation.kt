/*
 * Replaces a password field's displayed text with a fixed number of filled circles. The count
 * comes from the length constructor argument, so the shown length does not follow the real input
 * length.
 */
package app.common.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation(val length:Int) : PasswordTransformationMethod() {
    private inner class MaskedCharSequence(private val source: CharSequence) :
        CharSequence {
        // Fixed number of mask characters, independent of the source length.
        override val length: Int = maskedLength()

        override fun get(index: Int): Char {
            return maskChar(index)
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // The result has endIndex minus startIndex mask characters, for example three for
            // subSequence(1, 4).
            return String(CharArray(endIndex - startIndex) { maskChar(startIndex + it) })
        }

        private fun maskChar(index: Int): Char {
            // The index is ignored, so every position shows the same character.
            return '\u25cf'
        }

        fun maskedLength(): Int {
            // The qualified this is needed because the inner class's own length property would
            // otherwise shadow the outer one.
            return this@PasswordMaskTransformation.length
        }
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(source)
    }
}
