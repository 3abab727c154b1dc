/*
 * Declares shared resource hooks (tag image, tag info map and two dialogs) that each return null
 * unless a subclass overrides them, plus a factory that builds ThemeTagProvider by reflection.
 */
package actions

import android.app.Activity
import android.app.Dialog
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.TagInfo
import com.ai.theme.ThemeTagProvider
import java.util.HashMap

/**
 * 提供全局通用资源接口
 */
abstract class GlobalResProvider {

    open fun getTagImageByTag(tag: String?): Int? {
        return null
    }

    open fun getAllTagInfos():HashMap<String, TagInfo>?{
        return null
    }

    open fun getFullScreen(activity: Activity, positive: Runnable):Dialog?{
        return null
    }

    open fun getSportMoveDialog(activity: Activity, positive: Runnable): Dialog? {
        return null
    }

    companion object {
        fun create(): GlobalResProvider? {
            try {
               // Exceptions from construction or from the cast are logged and become null, so
               // callers must null-check both the provider and each hook result.
               return ThemeTagProvider::class.java.newInstance() as GlobalResProvider
            } catch (e: Exception) {
                LogUtils.e("ThemeGlobalResProvider", e.toString())
            }
            return null
        }
    }
}
