/*
 * Base activity that applies a cached ImmersionBar status bar setup in initData and manages a
 * shared error layout with a back-button toolbar and a retry button. isErrorLayout either shows
 * the layout on request or checks the network. Retry hides the layout and calls initData again
 * through hideAndRetry.
 */
package com.ai.addxbase.mvvm

import android.view.View
import util.ToastUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.R
import com.base.resmodule.view.MyToolBar
import com.gyf.immersionbar.ImmersionBar
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.AndroidExtensions

/**
 * 有一个 tool bar 的基类，拥有的公共特性：
 *  1、加载数据失败点击重试
 *  2、默认设置 tool bar 的返回按钮点击返回上一页
 *  3、默认黑色字体状态栏
 */
open class ToolBarActivity : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {
        val DEFAULT_CODE = 0
        fun hideAndRetry(errorLayoutView: View, activity: ToolBarActivity) {
            errorLayoutView.visibility = View.GONE
            activity.initData()
        }
    }

    private var statusBarConfig: ImmersionBar? = null

    /**
     * Built once and cached, so an override of isStatusBarDarkFont only takes effect if it already
     * holds at the first call.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (statusBarConfig == null) {
            statusBarConfig = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())//默认状态栏字体颜色为黑色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色
        }
        return statusBarConfig!!
    }

    open fun isStatusBarDarkFont() = true

    /**
     * true 表示无网络，已显示错误布局
     */
    open fun isErrorLayout(errorLayoutView: View?, showError: Boolean): Boolean {
        // Without a layout nothing is shown and false is returned. When showError is true the
        // layout is shown but false is still returned; true comes only from the offline branch.
        errorLayoutView ?: return false
        if (showError) {
            errorLayoutView.visibility = View.VISIBLE
            val toolBar = errorLayoutView.findViewById<MyToolBar>(R.id.my_tool_bar)
            toolBar?.setOnLeftClickListener(View.OnClickListener { finish() })?.setLeftDrawable(R.mipmap.ic_arrow_black);
        } else {
            // The retry click is wired before the network check, so a layout shown while offline
            // can still retry.
            errorLayoutView.findViewById<View>(R.id.ll_error_retry).setOnClickListener {
                hideAndRetry(errorLayoutView, this)
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastUtils.showShort(R.string.phone_no_net)
                errorLayoutView.visibility = View.VISIBLE
                errorLayoutView.findViewById<MyToolBar>(R.id.my_tool_bar)?.
                setOnLeftClickListener(View.OnClickListener { finish() })?.setLeftDrawable(R.mipmap.ic_arrow_black);
                return true
            }
        }
        return false
    }

    /**
     * Subclasses that override initData must call super for the status bar setup to be applied.
     */
    override fun initData() {
        getStatusBarConfig().init()
    }
}
