/*
 * Sets up file and console logging once at app start and forwards language changes to the home
 * page. The FileLogger configuration check makes repeated initLogSDK calls harmless.
 */
package com.ai.addxbase

import android.content.Context
import android.util.Log

import com.belvovia.common.utils.FileLogger

class LogSdkInitializer : AppInitCallback {

    override fun initLogSDK(context: Context) {
        // A non-null config means FileLogger is already set up, so later calls skip init.
        if(FileLogger.getConfig() == null){
            Log.d("LogInnerUtils", "initLogUtils LevelC:6   LevelF:5")
            FileLogger.init(context)
            FileLogger.getConfig().setLog2FileSwitch(true)
                .setDir(DirManager.getInstance().logPath)
                .setConsoleFilter(6).setFileFilter(5)
                .setFilePrefix("addxlog")
        }
    }

    override fun onLanguageChangeUpdateUI() {
        // Asks the named helper to reload the home page, passing one empty String argument.
        ActivityJumper.internalJumpModule("com.ai.guard.vicohome.A4xHelper", true,"reloadHomePageWhenLanguageChanged", arrayOf(""), String::class.java)
    }
}
