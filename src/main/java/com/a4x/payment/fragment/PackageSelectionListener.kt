/*
 * Handles two selection events for AwarenessV2Fragment. A segmented tab click is forwarded to
 * AwarenessV2Fragment.onTabSelected. A package row change makes that row the only checked one: its
 * checkbox is checked and tinted with theme_color, and every other child of ll_gen_two_package is
 * unchecked with its tint cleared.
 */
package com.a4x.payment.fragment

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer
import com.google.android.material.checkbox.MaterialCheckBox
import com.payment.R
import app.list.model.ItemInfo

class PackageSelectionListener(val fragment: AwarenessV2Fragment) : SegmentedControlView.OnSegmentChangeListener, CheckLinearLayoutContainer.OnCheckedChangeListener {
    override fun onItemClick(item: ItemInfo, position: Int) {
        AwarenessV2Fragment.onTabSelected(fragment, item)
    }

    override fun onChange(position: Int, view: View) {
        view.findViewById<MaterialCheckBox>(R.id.mc_item_check).apply {
            isChecked = true
            buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.theme_color))
        }
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        val size = fragment.requireView().findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_two_package).childCount
        // Example: with three rows and position 1, rows 0 and 2 are cleared, which gives
        // radio-button behavior.
        for (i in 0 until size) {
            if (i != position) fragment.requireView().findViewById<CheckLinearLayoutContainer>(R.id.ll_gen_two_package).getChildAt(i).findViewById<MaterialCheckBox>(R.id.mc_item_check).apply {
                isChecked = false
                buttonTintList = null
            }
        }
    }
}
