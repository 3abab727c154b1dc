/*
 * Click listener that closes the held dialog whenever its view is clicked, whatever the mode value
 * is.
 */
package app.bind.dialog

import android.view.View
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog

class DialogDismissClickListener( val dialog: BindFindDeviceDialog, val mode: Int ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
            }
        }
    }
}
