/*
 * Changes the dimension ratio of one child by copying the layout's constraints into a
 * ConstraintSet, editing that view's ratio and applying the set back.
 */
package com.belvovia.common.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintRatioHelper {
    companion object {
        fun setConstraintDimensionRatio(constraintLayout: ConstraintLayout?, viewId: Int, ratio: String) {
            val constraintSet = ConstraintSet()
            // Cloning first keeps every other constraint, so applyTo changes only the ratio.
            constraintSet.clone(constraintLayout)

            // 设置宽高比
            constraintSet.setDimensionRatio(viewId, ratio)

            constraintSet.applyTo(constraintLayout)
        }
    }
}
