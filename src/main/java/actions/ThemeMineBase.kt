/*
 * Defines the Mine screen theme contract, with lateinit context and binding fields and a nullable
 * click listener held in the base. create picks MineSettingsView when
 * AppFuntionHelper.isHomeGuard() is true and MineThemeFragment otherwise, builds either one by
 * reflection, and throws if construction fails.
 */
package actions

import android.content.Context
import android.view.View
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.theme.MineSettingsView
import com.ai.theme.MineThemeFragment
import java.util.HashMap

abstract class ThemeMineBase {

    /**
     * Both fields are lateinit, so reading them before an implementation assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var binding: View
    var mItemClickListener: ItemClickListener? = null

    abstract val layoutId: Int
    abstract fun onCreate(context: Context, content: View)
    abstract fun onDestroy()
    abstract fun setUserInfo(userName: String, userId: String)

    /**
     * The overload taking tenentId does nothing unless it is overridden; the two-argument onCreate
     * stays abstract and must be implemented.
     */
    open fun onCreate(context: Context, content: View, tenentId: String) {}
    open fun setShowAlexaItem(isShow: Boolean) {}

    abstract fun setRedPointVisible(visibility: Int)
    abstract fun setOnItemClickListener(itemClickListener: ItemClickListener)
    abstract fun setAiAssistentVisable(visable: Boolean)

    //VIP的各种显示
    abstract fun setVipInfo(
        vipName: String,
        vipTip: String,
        tagImage: Int,
        tierDeviceInfo: HashMap<String, UserVipResponse.TierDeviceInfo>?
    )

    open fun payTrack() {}

    abstract fun setFAQRedPoint(count: Int)

    interface ItemClickListener {
        fun onClickListener(view: View, type: Int)
    }

    companion object {
        fun create(): ThemeMineBase {
            try {
                // The flag is read on every create call, so the class chosen follows its value at
                // that moment.
                return if (AppFuntionHelper.isHomeGuard()) {
                    MineSettingsView::class.java.newInstance() as ThemeMineBase
                } else {
                    MineThemeFragment::class.java.newInstance() as ThemeMineBase
                }
            } catch (e: Exception) {
                LogUtils.e("ThemeMineBase", e.toString())
            }
            throw IllegalArgumentException("ThemeMineBase init failed")
        }
    }
}
