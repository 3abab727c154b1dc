/*
 * Keeps one overlay view per device serial and operation type (SD-card formatting or firmware
 * update), inflates it on demand and places it in the content frame of whichever activity is
 * currently bound. attach and detach move all tracked overlays between activities: bindActivity
 * pulls every view out of its old parent and weakly remembers the new root. updateView creates or
 * refreshes the entry for a serial/type key and drives its state and progress. Reaching SUCCESS or
 * FAILED through applyState removes the entry and shows a toast or dialog, but only while an
 * activity is bound.
 */
package com.ai.addxsettings.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import util.ToastUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.blankj.rxbus.RxBus
import java.lang.ref.WeakReference

@SuppressLint("InflateParams")
class GlobalViewHelper {

    private var context: Context = MyApp.instance
    private var activity: Activity? = null
    /**
     * Keyed by the serial joined with the enum name, e.g. "abc" and TYPE_SD_CARD give
     * "abcTYPE_SD_CARD". Every lookup, release and isXxx check builds the key the same way.
     */
    private var allViews: HashMap<String, UpdateViewInfo> = HashMap()
    /**
     * Held weakly so this shared instance does not keep a finished activity's view tree alive.
     * addViewToRoot does nothing once this is null or cleared.
     */
    private var activityRootRef: WeakReference<FrameLayout>? = null

    fun attach(activity: Activity, sn: String) {
        bindActivity(activity)
        // A firmware entry takes precedence, and the SD entry is shown only when the serial has no
        // firmware entry. The state!! relies on updateView setting state right after storing an
        // entry.
        var viewInfo = getViewInfo(sn, UpdateType.TYPE_FIRE_UPDATE)
        if (viewInfo != null) {
            addViewToRoot(viewInfo.contentView)
            // Reapplying the stored state restores the loading/result visibility. applyState also
            // posts the RxBus event, so this path posts it twice.
            applyState(viewInfo, viewInfo.state!!)
        } else {
            viewInfo = getViewInfo(sn, UpdateType.TYPE_SD_CARD)
            if (viewInfo != null) {
                addViewToRoot(viewInfo.contentView)
                applyState(viewInfo, viewInfo.state!!)
            }
        }
        RxBus.getDefault().post("event_click_fire_update_state")
    }

    /**
     * Unlike the two-argument overload, this neither falls back to another type nor reapplies the
     * stored state.
     */
    fun attach(activity: Activity, sn: String, type: UpdateType) {
        bindActivity(activity)
        val viewInfo = getViewInfo(sn, type)
        if (viewInfo != null) {
            addViewToRoot(viewInfo.contentView)
        }
        RxBus.getDefault().post("event_click_fire_update_state")
    }

    fun detach(activity: Activity) {
        // A mismatch is only logged. All views are still detached and the binding cleared, while
        // the entries stay in allViews for a later attach.
        if (activity != this.activity) {
            LogUtils.e("GlobalViewHelper", "maybe some leak ${this.activity?.componentName}")
        }

        allViews.entries.forEach {
            detachView(it.value)
        }

        this.activity = null
        this.activityRootRef = null
        LogUtils.d("GlobalViewHelper", "detach----")
    }

    fun updateView(
        sn: String,
        type: UpdateType,
        state: State,
        progress: Int? = null
    ) {
        // The first call for a key inflates the overlay and adds it to the current root at once.
        // With no root bound, the view is stored but stays hidden until attach.
        var uvi = getViewInfo(sn, type)
        if (uvi == null) {
            uvi = UpdateViewInfo().apply {
                contentView =
                    LayoutInflater.from(context).inflate(R.layout.common_window, null, false) as FrameLayout
                if (type == UpdateType.TYPE_FIRE_UPDATE) {
                    contentView!!.findViewById<TextView>(R.id.desc).text =
                        GlobalSwap
                            .resConfig(R.string.device_restarted_update)
                            .appendDevice()
                            .configDevice()
                } else {
                    contentView!!.findViewById<TextView>(R.id.desc).setText(R.string.sd_is_formatting)
                }
                addViewToRoot(contentView)
                this.type = type
                this.sn = sn
            }
            allViews["$sn$type"] = uvi
        }

        // State is applied only when it changes, so repeated UPDATING calls do not repost the
        // event or reset visibility.
        if (uvi.state == null || uvi.state != state) {
            uvi.state = state
            applyState(uvi, state)
        }
        // For SD formatting without a value, each call adds 5: 5, 10 … 95, then 100 is clamped to
        // 99. For firmware, a null progress leaves the bar untouched.
        if (state == State.UPDATING) {
            if (type == UpdateType.TYPE_SD_CARD) {
                if (progress == null) {
                    // No progress reported: advance in steps of 5, capped at 99
                    uvi.progress += 5
                    if (uvi.progress >= 99) {
                        uvi.progress = 99
                    }
                    updateProgress(uvi.progress, uvi.contentView!!)
                } else {
                    // An explicit value is shown but not stored in uvi.progress, so a later call
                    // without a value resumes from the last stepped value.
                    updateProgress(progress, uvi.contentView!!)
                }
            } else {
                progress?.also {
                    uvi.progress = it
                    updateProgress(it, uvi.contentView!!)
                }
            }
        }
    }

    private fun addViewToRoot(view: View?) {
        if (view != null) {
            activityRootRef?.get()?.addView(view)
        }
    }

    private fun bindActivity(activity: Activity) {
        this.activity = activity
        // When no root is found, existing views stay in their old parent and the root reference is
        // cleared.
        val root = getActivityRoot(activity)
        if (root == null) {
            this.activityRootRef = null
        } else {
            // Views must leave their previous parent first, because Android rejects adding a view
            // that already has a parent.
            allViews.entries.forEach {
                detachView(it.value)
            }
            this.activityRootRef = WeakReference(root)
        }
        LogUtils.d("GlobalViewHelper", "attach++++")
    }

    /**
     * UPDATING shows the loader and hides the result. SUCCESS and FAILED release the entry and its
     * view before giving feedback. With no bound activity they do nothing, and the entry keeps its
     * terminal state.
     */
    private fun applyState(updateViewInfo: UpdateViewInfo, state: State) {
        val rootView = updateViewInfo.contentView!!
        RxBus.getDefault().post("event_click_fire_update_state")
        when (state) {
            State.UPDATING -> {
                rootView.findViewById<View>(R.id.loading_container)?.visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.result)?.visibility = View.GONE
            }
            State.SUCCESS -> {
                activity?.also {
                    release(updateViewInfo.sn!!, updateViewInfo.type!!)
                    if (updateViewInfo.type == UpdateType.TYPE_FIRE_UPDATE) {
                        ToastUtils.showShort(R.string.firmware_upgraded_successfully)
                    } else if (updateViewInfo.type == UpdateType.TYPE_SD_CARD) {
                        ToastUtils.showShort(R.string.sd_card_format_success)
                    }
                }
            }

            State.FAILED -> {
                activity?.also {
                    release(updateViewInfo.sn!!, updateViewInfo.type!!)
                    if (updateViewInfo.type == UpdateType.TYPE_FIRE_UPDATE) {
                        // The firmware dialog keeps the layout's own result text, while the SD
                        // branch replaces it with the format-failed string.
                        val dialog = CommonBottomDialog.Builder(it)
                                .LayoutId(R.layout.common_window)
                                .gravity(Gravity.CENTER)
                                .create()
                        dialog.findViewById<View>(R.id.loading_container).visibility = View.GONE
                        dialog.findViewById<View>(R.id.close).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.findViewById<View>(R.id.i_know).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    } else if (updateViewInfo.type == UpdateType.TYPE_SD_CARD) {
                        val dialog = CommonBottomDialog.Builder(it)
                                .LayoutId(R.layout.common_window)
                                .gravity(Gravity.CENTER)
                                .create()
                        dialog.findViewById<View>(R.id.loading_container).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.result_text).setText(R.string.sd_card_format_failed)
                        dialog.findViewById<View>(R.id.close).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.findViewById<View>(R.id.i_know).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }


    private fun getViewInfo(sn: String, type: UpdateType): UpdateViewInfo? = allViews["$sn$type"]

    /**
     * 自毁
     */
    fun release(sn: String, type: UpdateType) {
        // An unknown key changes nothing apart from the log line.
        val key = "$sn$type"
        allViews[key]?.also {
            allViews.remove(key)
            detachView(it)
        }
        LogUtils.d("GlobalViewHelper", "releaseView sn = $sn type = $type")
    }

    private fun detachView(uvi: UpdateViewInfo?) {
        uvi?.contentView?.also {
            // A view with no parent, or whose parent is not a ViewGroup, is left as is.
            val parent = it.parent as? ViewGroup
            parent?.removeView(it)
        }
    }

    /**
     * 42 is formatted to "42", then "%" is appended to give "42%". The same value sets the bar.
     */
    private fun updateProgress(progress: Int, rootView: View) {
        (GlobalSwap.id(R.id.progress_text, rootView) as TextView)
            .text = String.format("%s", progress.toString()) + "%"
        (GlobalSwap.id(R.id.progress, rootView) as ProgressBar)
            .progress = progress
    }

    fun isUpdating(sn: String): Boolean {
        // The SD entry is checked first. If it exists, its state decides the answer even while a
        // firmware entry is updating.
        var uvi = allViews["$sn${UpdateType.TYPE_SD_CARD}"]
        if (uvi != null)
            return uvi.state == State.UPDATING
        uvi = allViews["$sn${UpdateType.TYPE_FIRE_UPDATE}"]
        if (uvi != null)
            return uvi.state == State.UPDATING
        return false
    }

    fun isFireUpdating(sn: String): Boolean {
        val uvi = allViews["$sn${UpdateType.TYPE_FIRE_UPDATE}"]
        // Requires both an inflated view and the UPDATING state; a missing entry gives false.
        return uvi?.contentView != null && uvi.state == State.UPDATING
    }

    fun isSDUpdating(sn: String): Boolean {
        val uvi = allViews["$sn${UpdateType.TYPE_SD_CARD}"]
        return uvi?.contentView != null && uvi.state == State.UPDATING
    }


    /**
     * Returns null for a null activity. It also returns null when the content lookup or its
     * FrameLayout cast throws, since any exception is caught.
     */
    fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null)
            return null
        return try {
            activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    interface ClickFailedCallback {
        fun onClickFailed(sn: String, type: UpdateType)
    }

    enum class State {
        UPDATING,
        SUCCESS,
        FAILED
    }

    class UpdateViewInfo {
        var contentView: View? = null
        var type: UpdateType? = null
        var sn: String? = null
        var state: State? = null
        /**
         * Starts at 0 for each new entry and is written only by stepped SD updates or by firmware
         * updates that carry a value.
         */
        var progress: Int = 0
        var callBack: ClickFailedCallback? = null
    }

    enum class UpdateType {
        TYPE_SD_CARD,
        TYPE_FIRE_UPDATE
    }

    companion object {
        /**
         * Created on first access. Kotlin's default lazy is synchronized, so all callers share one
         * map and one bound activity.
         */
        val instance: GlobalViewHelper by lazy {
            GlobalViewHelper()
        }
    }
}
