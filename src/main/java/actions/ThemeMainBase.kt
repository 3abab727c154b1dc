/*
 * Defines the main-screen theme contract: a layout, creation that receives a map of fragments
 * keyed by integer, and access to the current or positioned fragment. Optional hooks for tabs, red
 * points and edit animation default to doing nothing. Tab selection is routed through a single
 * registered item-click listener. The companion factory builds ThemeMainTabs by reflection.
 */
package actions

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.theme.ThemeMainTabs
import java.util.LinkedHashMap

abstract class ThemeMainBase {
    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun onCreate(
        context: Context, view: View, fragments: LinkedHashMap<Int, Fragment>
    )

    abstract fun getCurrentFragment(): Fragment?
    fun getHomePageType(): Int? {
        return currentType
    }

    abstract fun getFragment(position: Int):Fragment?

    abstract fun onDestroy()

    open var currentType: Int? = null

    /**
     * This and the following open hooks are no-ops here, so calling them on a theme that does not
     * override them has no effect.
     */
    open fun addFragmentByType(type: Int){}

    open fun addBottomTabByType(type: Int, position: Int) {}

    open fun removeBottomTabByType(type: Int) {}

    open fun setMainRedPointVisible(visibility: Int) {}

    open fun setLibraryEditOptionsAnim(inEdit: Boolean) {}


    open var mListener: OnItemClickListener? = null

    /**
     * Builds a new View on the application instance and passes it with the index to the listener.
     * With no listener set, nothing happens.
     */
    open fun setTabSelection(index: Int) {
        mListener?.onClickListener(View(MyApp.appHolder.getInstance()), index)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onClickListener(tabView: View, index: Int)
    }

    companion object ThemeMainFactory {
        /**
         * Fails with IllegalArgumentException, after logging the cause, if ThemeMainTabs cannot be
         * built without arguments or does not extend this class.
         */
        fun create(): ThemeMainBase {
            return try {
                val flag = ThemeMainTabs.DEFAULT_FLAG
                // the theme implementation is instantiated reflectively
                ThemeMainTabs::class.java.newInstance() as ThemeMainBase
            } catch (e: Exception) {
                LogUtils.e("ThemeMainHolder", e.toString())
                throw IllegalArgumentException("ThemeMainHolder init failed")
            }
        }
    }
}
