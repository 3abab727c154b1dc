/*
 * Undoes the popup's visual changes when it is dismissed: rotates the arrow back to 0 over 200 ms
 * and makes the activity window fully opaque again.
 */
package com.ai.guard.vicohome.modules.home

import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

class RightClickListener(
    val arrowView: View,
    val windowParams: WindowManager.LayoutParams,
    val fragment: CameraFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        arrowView.animate().setDuration(200L).rotation(0f).start()
        windowParams.alpha = 1.0f
        // Changing the params object alone does nothing; reassigning it to the window's attributes
        // applies the alpha.
        fragment.requireActivity().window.attributes = windowParams
    }
}
