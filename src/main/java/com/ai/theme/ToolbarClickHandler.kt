/*
 * Turns a settings-screen tap into a numeric code. Each handler is built with an index, and
 * onClick passes the view and that index's code to the owning MineSettingsView's
 * mItemClickListener, if one is set.
 */
package com.ai.theme

import android.view.View

class ToolbarClickHandler(val owner: MineSettingsView, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0->{owner.mItemClickListener?.onClickListener(view, 1008)}
            1->{owner.mItemClickListener?.onClickListener(view, 2014)}
            2->{owner.mItemClickListener?.onClickListener(view, 1009)}
            3->{owner.mItemClickListener?.onClickListener(view, 1001)}
            4->{owner.mItemClickListener?.onClickListener(view, 1002)}
            5->{owner.mItemClickListener?.onClickListener(view, 1003)}
            6->{owner.mItemClickListener?.onClickListener(view, 1011)}
            7->{owner.mItemClickListener?.onClickListener(view, 1004)}
            8->{owner.mItemClickListener?.onClickListener(view, 1056)}
            9->{owner.mItemClickListener?.onClickListener(view, 1006)}
            else->{owner.mItemClickListener?.onClickListener(view, 1007)}
        }
    }
}
