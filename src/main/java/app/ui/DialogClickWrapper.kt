/*
 * Passes every click straight on to the wrapped listener, so action 0 and every other value act
 * the same.
 */
package app.ui

import android.view.View
import com.a4x.a4xlibrary.view.TwoButtonNoTitleDialog

/**
 * Forwards click events to the given listener without modification.
 */
class DialogClickWrapper(val action: Int, val listener: View.OnClickListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
            var defaultOpCode = TwoButtonNoTitleDialog.DEFAULT_BUTTON_INDEX
            listener.onClick(v)
        }else-> {
                var defaultOpCode = TwoButtonNoTitleDialog.DEFAULT_BUTTON_INDEX

            listener.onClick(v)
            }
        }
    }
}
