/*
 * Fragment base that takes the view built by the parent and looks up my_tool_bar in it, then gives
 * that toolbar the title from getToolBarTitle, a left back arrow that calls onBackPressed, a
 * hidden right drawable and the title colour.
 */
package com.ai.addxbase.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.R
import com.base.resmodule.view.MyToolBar

abstract class BaseToobarFragment : SwipeDismissFragment() {
    private var toolBar: MyToolBar? = null

    fun getMyToolBar(): MyToolBar? {
        return toolBar
    }

    fun setMyToolBar(myToolBar: MyToolBar?) {
        this.toolBar = myToolBar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the parent returns no view or the layout has no my_tool_bar, toolBar stays null and
        // the setup is skipped.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        toolBar = view?.findViewById(R.id.my_tool_bar)
        toolBar?.run {
            setTitle(getToolBarTitle())
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setOnLeftClickListener { activity?.onBackPressed() }
            titleTextView.setTextColor(this@BaseToobarFragment.resources.getColor(R.color.toolbar_title_color))
        }
        return view
    }

    open fun getToolBarTitle(): String {
        return ""
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
