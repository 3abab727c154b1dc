/*
 * Masks password input the same way as the platform's transformation, but wraps the masked text so
 * each standard bullet is read out as a larger circle.
 */
package app.ui.theme

import android.text.method.PasswordTransformationMethod
import android.view.View

class DotMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val transformation = super.getTransformation(source, view)
        return MaskedSequence(transformation)
    }

    private class MaskedSequence(private val sequence: CharSequence) : CharSequence {

        val dot = '\u2022'  // 原始点号
        val bigDot = '\u25CF'  // 较大的圆形点号

        override fun get(index: Int): Char {
            // Only U+2022 characters are swapped, and only when read through get.
            return if (sequence[index] == dot) bigDot else sequence[index]
        }

        override val length: Int
            get() = sequence.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return sequence.subSequence(startIndex, endIndex)
        }
    }
}
