/*
 * Enables the feedback activity's submit view while the watched compound button is checked, and
 * disables it when the button is unchecked.
 */
package com.a4x.a4xlibrary.ui

import android.widget.TextView
import com.a4x.a4xlibrary.R

class FeedBackCheckListener(private val activity: LibraryFeedBackActivity) : android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: android.widget.CompoundButton, isChecked: Boolean) {
        activity.findViewByIdCached<TextView>(activity, R.id.submit).setEnabled(isChecked)
    }
}
