/*
 * Routes a click to one AddDevice1Activity action, chosen by the integer code given at
 * construction, so one listener class can serve several views.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import com.ai.addxbind.R
import com.google.android.material.checkbox.MaterialCheckBox

class AddDevice1ClickListener(
    val activity: AddDevice1Activity,
    val action: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // Any code other than 0 to 3, including a negative one, falls through to the next-button
        // handler.
        when (action)
        {
            0 -> activity.showFindDeviceDialog()
            1 -> activity.onPowerUpClick()
            // Flips heard_voice by writing back the negation of its current checked state.
            2 -> activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked = !activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked
            3 -> activity.onPowerOnHelpClick()
            else -> activity.onNextButtonClick()
        }
    }
}
