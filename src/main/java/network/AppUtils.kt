/*
 * Maps platform names to provider names and checks whether the installed Alexa app supports
 * app-to-app linking.
 */
package network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {
    fun getPlatForm(platFrom: String?): String {
        // Only exactly "googlehome" maps to "google"; null or any other value gives "amazon".
        return if (platFrom != null && platFrom == "googlehome") {
            "google"
        } else {
            "amazon"
        }
    }

    @JvmStatic
    fun doesAlexaAppSupportAppToApp(context: Context): Boolean {
        try {
            val packageInfo =
                context.packageManager.getPackageInfo("com.amazon.dee.app", 0)
            // From API 28 on, the version code must exceed a fixed threshold; on older versions
            // any installed package counts, and a missing package returns false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode > 866607211
            } else {
                packageInfo != null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
}
