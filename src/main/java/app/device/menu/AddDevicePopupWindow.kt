/*
 * Builds a wrap-content popup menu from the main_add_device layout with two entries. Each entry
 * gets its own MenuClickListener, which runs that entry's action and then dismisses this popup.
 * needMask decides whether the popup is told about touches outside its window.
 */
package app.device.menu

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.ai.guard.vicohome.weiget.window.BasePopupWindow
import com.mb.eooeies.R

class AddDevicePopupWindow(context: Activity, needMask: Boolean) :
    BasePopupWindow(context) {

    init {

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.left_top_menu_animation
        // The root is inflated with no parent. The window's size therefore comes from the width
        // and height set above.
        contentView = LayoutInflater.from(context).inflate(R.layout.main_add_device, null)
        isOutsideTouchable = needMask
        setBackgroundDrawable(null)
        isFocusable = true

        // Opcode 0 selects the add-device branch in MenuClickListener and opcode 1 selects the
        // shared-device branch.
        contentView.findViewById<TextView>(R.id.add_new_device)
            .setOnClickListener(MenuClickListener(context, this, 0))
        contentView.findViewById<TextView>(R.id.add_friend_device)
            .setOnClickListener(MenuClickListener(context, this, 1))
    }
}
