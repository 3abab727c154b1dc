/*
 * Builds a bottom tab bar from an ordered map of tab ids to fragments, adds each fragment once to
 * a shared container, and inflates one tab view per id. onCreate must run first, because it stores
 * the context, root view and maps that every later call reads, and then it selects the home tab.
 * setTabSelection keeps the tab highlight, the visible fragment, the status bar colour and the
 * add-device button in step with the chosen id, then hands the id to the base class. The
 * companion's showPopup opens the add menu, and TabItemClickListener forwards that menu's item
 * clicks to the base listener.
 */
package com.ai.theme

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.SharedHelpers
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.theme2.R
import com.ai.addxvideo.addxvideoplay.ViewActionListener
import com.ai.theme.view.ImageTextView
import com.blankj.rxbus.RxBus
import actions.ThemeMainBase

class ThemeMainTabs : ThemeMainBase() {
    override fun getLayoutId(): Int = R.layout.theme_2_main_layout
    /**
     * Created on the first showPopup call and reused for every later one.
     */
    private var popupWindow: AddMenuPopup? = null
    private lateinit var binding: View
    /**
     * The insertion order of this map sets the tabs' left-to-right order in the bottom bar.
     */
    private lateinit var spportTypes: LinkedHashMap<Int, Fragment>
    /**
     * Maps each tab id to its inflated tab view, so setTabSelection can update the highlight for
     * every tab.
     */
    private lateinit var mSportMap: HashMap<Int, View>
    private lateinit var context: Context

    /**
     * The context is cast to FragmentActivity and to Activity later, so it must be a
     * FragmentActivity.
     */
    override fun onCreate(context: Context, content: View, spportTypes: LinkedHashMap<Int, Fragment>) {
        this.binding = content
        this.context = context
        this.spportTypes = spportTypes
        this.mSportMap = HashMap()

        // Each tab is added with width 0 and weight 1, so the tabs split the bar evenly; three
        // tabs each get a third.
        spportTypes.forEach {
            val tabId = it.key
            val fragment = it.value
            // The add is committed at once, so the fragment is already in the manager's list when
            // the first setTabSelection hides or shows fragments.
            addFragment(R.id.fragment_container, fragment)
            val itemView = inflateView(tabId)
            mSportMap[tabId]= itemView
            val container = content.findViewById<LinearLayout>(R.id.bottom_container)
            container.addView(itemView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            itemView.findViewById<ImageTextView>(R.id.mian_text)?.setOnClickListener(ViewActionListener(12, this, it))
        }

        // 11111001: home tab
        setTabSelection(11111001)

        content.findViewById<TextView>(R.id.tv_download)
            .setOnClickListener(ClickRouter(this, 0))

        content.findViewById<TextView>(R.id.tv_delete)
            .setOnClickListener(ClickRouter(this, 1))

        content.findViewById<ImageView>(R.id.add_device).setOnClickListener (ViewActionListener(13,
                this, context))
    }

    override fun onDestroy() {
        // spportTypes is the same map object the caller passed in, so clearing it here also
        // empties the caller's map.
        spportTypes.clear()
        mSportMap.clear()
    }

    override fun setLibraryEditOptionsAnim(visible: Boolean) {
        val upBtnLyView = binding.findViewById<RelativeLayout>(R.id.edit_panel)
        // A translationY of 0 puts the edit panel at its layout position, and otherwise it slides
        // 60dp down, taking 80 ms.
        val upBtnLyViewAnimator = ObjectAnimator.ofFloat(upBtnLyView, "translationY", (
                if (visible) 0f
                else DensityUtils.dp2px(60f).toFloat())
        )
        upBtnLyViewAnimator.duration = 80
        upBtnLyViewAnimator.start()
    }

    fun addFragment(@IdRes containerViewId: Int, fragment: Fragment) {
        // The isAdded check stops a second add of the same fragment instance. Fragments share a
        // tag when they are of the same class.
        if (fragment.isAdded) return
        val activity = context as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment, fragment::class.java.name)
        transaction.commitNowAllowingStateLoss()
    }

    override fun setMainRedPointVisible(tab: Int) {
        // 11111003: mine tab
        mSportMap[11111003]?.findViewById<ImageView>(R.id.red_point)!!.visibility = View.INVISIBLE
    }

    override fun setTabSelection(value: Int) {
        // This is set before anything else, so getCurrentFragment already returns the new tab's
        // fragment during the rest of this call.
        currentType = value
        mSportMap.forEach {
            val tabView = it.value.findViewById<ImageTextView>(R.id.mian_text)
            // An id that is not in the map leaves every tab deselected.
            tabView.setSelected(value == it.key, true)
        }

        // If the map has no fragment for this id, the fragments stay as they are and only the
        // highlight and the steps below run.
        val fragment = spportTypes[value]
        if (fragment != null) {
            val activity = context as FragmentActivity
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val list = fragmentManager.fragments
            // This hides every fragment the manager holds apart from the target, including
            // fragments that are not in spportTypes.
            list.forEach {
                if (it != fragment) transaction.hide(it)
            }
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
        }

        // 11111001: home, 11111002: gallery, 11111003: mine
        when (value) {
           // Home and mine share one status bar colour and gallery uses another, and any other id
           // leaves the status bar unchanged.
           11111001, 11111003-> StatusBarUtils.setStatusBarColor(context as Activity, -591879)
           11111002-> StatusBarUtils.setStatusBarColor(context as Activity, -526345)
        }

        // The add-device button is shown only on the home tab.
        if(value == 11111001) {
            binding.findViewById<ImageView>(R.id.add_device).visibility = View.VISIBLE
        } else {
            binding.findViewById<ImageView>(R.id.add_device).visibility = View.GONE
        }

        // This event is posted on every selection except the gallery tab.
        if (value != 11111002) {
            SharedHelpers.postEvent(RxBus.getDefault(), "EVENT_BACK_CLOUD")
        }
        super.setTabSelection(value)
    }

    override fun getCurrentFragment(): Fragment? {
        // This returns null when currentType has no entry in the map.
        val fragment = spportTypes[currentType]
        return fragment
    }

    override fun getFragment(tab: Int): Fragment? {
        val fragment = spportTypes[tab]
        return fragment
    }

    @SuppressLint("InflateParams")
    fun inflateView(tab : Int) :View {
        // The view is inflated without a parent, so its layout params come from the addView call
        // in onCreate.
        val itemView = LayoutInflater.from(context).inflate(R.layout.theme_2_main_item_tab_view, null, false)
        when (tab) {
            11111001 -> {
                itemView.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.home))
                itemView.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.theme_2_main_home)
            }
            11111002 -> {
                itemView.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.gallery))
                itemView.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.theme_2_main_library)
            }
            11111003 -> {
                itemView.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.mine))
                itemView.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.drawable.theme_2_main_mine)
            }
            11111004 -> {
                itemView.findViewById<ImageTextView>(R.id.mian_text).setText(context.getString(R.string.explore))
                itemView.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.mipmap.explore)
            }
            else -> {
                itemView.findViewById<ImageTextView>(R.id.mian_text).setText("xxx")
                itemView.findViewById<ImageTextView>(R.id.mian_text).setDrawable(R.mipmap.explore)
            }
        }
        return itemView
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun showPopup(self: ThemeMainTabs, context: Context, anchorView: View) {
                val offsets = IntArray(2)
                anchorView.getLocationInWindow(offsets)
                // The popup and its click listener are built only once for each ThemeMainTabs
                // instance.
                if (self.popupWindow == null) {
                    self.popupWindow = AddMenuPopup(context as Activity, false, TabItemClickListener(self))
                }
                self.popupWindow?.update()
                // The popup is placed by gravity END or BOTTOM with offsets of 22dp and 180dp, and
                // the add_device view supplies only the window token.
                self.popupWindow?.showAtLocation(self.binding.findViewById<ImageView>(R.id.add_device), Gravity.END or Gravity.BOTTOM,
                       DensityUtils.dp2px(22f), DensityUtils.dp2px(180f)
                )
                val window = (context as Activity).window
                val layoutParams = window.attributes
                // An alpha of 0.9 dims the activity window while the popup is open, and the
                // dismiss listener receives these same params and window.
                layoutParams.alpha = (0.9f)
                window.attributes = layoutParams
                self.popupWindow?.setOnDismissListener(WindowDismissListener(layoutParams, window))
        }
    }

    class TabItemClickListener (private val self: ThemeMainTabs) : AddMenuPopup.ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Position 0 (DEFAULT_FLAG) maps to code 1010 and every other position maps to 1002.
            // If no listener is set, nothing happens.
            if (position == DEFAULT_FLAG) {
                self.mListener?.onClickListener(view, 1010)
            } else {
                self.mListener?.onClickListener(view, 1002)
            }
        }

    }
}
