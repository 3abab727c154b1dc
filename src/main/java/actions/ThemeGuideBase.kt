/*
 * Defines what a theme guide screen must supply: a layout resource, creation against a context and
 * optional view, teardown, and a listener for jump and complete clicks. The companion factory
 * builds the one implementation, ThemeGuideHolder, by reflection and casts it to this type.
 */
package actions

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.belvovia.common.utils.LogUtils
import com.ai.theme.ThemeGuideHolder

abstract class ThemeGuideBase {
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onCreate(context: Context, view: View?)

    abstract fun onDestroy()

    abstract fun setOnUiClickListener(listener: OnGuideClickListener)

    interface OnGuideClickListener {
        fun onJumpClick()

        fun onCompleteClick()
    }

    companion object ThemeGuideFactory {
        /**
         * Needs ThemeGuideHolder to have an accessible no-argument constructor and to extend this
         * class. Any reflective or cast failure is logged and rethrown as
         * IllegalArgumentException, so callers get no fallback instance.
         */
        fun create(): ThemeGuideBase {
            return try {
                val index = ThemeGuideHolder.defaultIndex
                // the guide implementation is instantiated reflectively
                ThemeGuideHolder::class.java.newInstance() as ThemeGuideBase
            } catch (e: Exception) {
                LogUtils.e("ThemeMineBase", e.toString())
                throw IllegalArgumentException("ThemeMineBase init failed")
            }
        }
    }
}
