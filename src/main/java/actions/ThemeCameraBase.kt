/*
 * Defines the camera list theme contract. A host calls onCreate with a context and content view,
 * then drives text, visibility, dark mode, grid style and the click listener through it, and calls
 * onDestroy at teardown; create builds CameraToolbarView by reflection.
 */
package actions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.LogUtils
import com.ai.theme.CameraToolbarView

abstract class ThemeCameraBase {

    abstract fun onCreate(context: Context, content: View)
    open fun setRecycleViewStyle(
        isGridMode: Boolean,
        devicesRecycleView: RecyclerView
    ) {}
    open fun attachToolbar(root: ViewGroup) {}
    abstract fun setListViewContainerBg(isOnlineView: View?, isOnline: Boolean)
    abstract fun onDestroy()
    abstract fun setCameraText(text: String)
    abstract fun setDisturbViewVisible(visibility: Int)
    abstract fun setOnItemClickListener(itemClickListener: ItemClickListener)
    abstract fun setUiMode(isDarkMode: Boolean)

    companion object {
        fun create(): ThemeCameraBase {
            try {
                return CameraToolbarView::class.java.newInstance() as ThemeCameraBase
            } catch (e: Exception) {
                LogUtils.e("ThemeCameraHolder", e.toString())
            }
            // Unlike GlobalResProvider.create, failure is not turned into null: after logging,
            // IllegalArgumentException is thrown, so callers never receive null.
            throw IllegalArgumentException("ThemeCameraHolder init failed")
        }
    }
}
