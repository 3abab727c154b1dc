/*
 * Defines the library screen theme contract. Implementations build the toolbar and middle bar into
 * the containers they are given, report user actions through the nested ToolbarListener and
 * TitleBarListener, and supply record item layouts and RecyclerView styling. create builds
 * LibraryViewImpl by reflection and throws if that fails; the companion also holds the library
 * mode values.
 */
package actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.theme.LibraryViewImpl

abstract class ThemeLibraryBase {

    abstract fun onCreate(context: Context, content: View)
    abstract fun onDestroy()
    abstract fun setShowSDCardTab(isShow: Boolean)

    //Toolbar相关
    abstract fun initToolbarAndAttachToRoot(
        content: ViewGroup,
        titleListener: TitleBarListener,
        uiMode: String
    )
    abstract fun initMiddleAndAttachToRoot(content: ViewGroup, listener: ToolbarListener)
    abstract fun resetToolbarTitle(title: String, resId: Drawable?=null)

    /**
     * Overload without the drawable argument, usable from callers that cannot rely on Kotlin
     * default arguments; resetToolbarTitle("March") forwards as resetToolbarTitle("March", null).
     */
    fun resetToolbarTitle(month: String) {
        resetToolbarTitle(month, null)
    }

    abstract fun setLibraryMonthStyle(status: Boolean, titleListener: TitleBarListener)
    abstract fun setLibraryCountText(text: String)
    abstract fun resetToolbarSelectAll()
    abstract fun callOnDoneClick()
    abstract fun setLibraryMode(model: Int, titleListener: TitleBarListener)

    //Record相关
    abstract val recordItemView: Int
    abstract fun getSDReviewItemView(): Int
    abstract fun setLibraryMainRecordStyle(
        rcvList: RecyclerView
    )

    abstract fun getToolbarListener(): ToolbarListener?
    abstract fun getTitleBarListener(): TitleBarListener?

    //监听

    interface ToolbarListener {
        fun onFilterClick(view: View)
        // Unlike the other callbacks, this one returns a String to the implementation that invokes
        // it.
        fun onManagerModeChange(): String
        fun onDoneClick()
        fun onSelectAll(view: View, selected: Boolean)
    }

    interface TitleBarListener {
        fun onTitleSingleClick(view: View)
        fun onTitleDoubleClick(view: View)
        fun onCloudLibrary()
        fun onSDCardReviewDone(device: DeviceBean)
        fun onSDCardReview(action:View?)
    }

    companion object {
        fun create(): ThemeLibraryBase {
            try {
                return LibraryViewImpl::class.java.newInstance() as ThemeLibraryBase
            } catch (e: Exception) {
                LogUtils.e("ThemeDeviceSettingsHolder", e.toString())
            }
            throw IllegalArgumentException("ThemeLibraryHolder init failed")
        }

        // Library模式
        val LIBRARY_CLOUD = 0
        /**
         * Only two library modes are defined here: cloud is 0 and SD review is 4. They are plain
         * vals, not const.
         */
        val LIBRARY_SD_REVIEW = 4
    }
}
