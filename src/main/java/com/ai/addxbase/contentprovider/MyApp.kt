/*
 * Keeps an application-wide Context in a static holder so code can reach it without passing one
 * around. A ContentProvider fills it in onCreate using the application context. getInstance and
 * instance both read the same lateinit field, so reading either before init throws
 * UninitializedPropertyAccessException. The provider's data methods return null or 0 and serve no
 * data.
 */
package com.ai.addxbase.contentprovider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import com.belvovia.common.utils.Utils

@SuppressLint("StaticFieldLeak")
class MyApp {
    companion object appHolder {
        private lateinit var application: Context

        @JvmStatic
        fun getInstance():Context = application

        // getInstance() as a property, for callers that read MyApp.appHolder.instance.
        val instance: Context
            @JvmName("instanceContext") get() = application

        @JvmStatic
        fun init(context: Context) {
            application = context
            // Utils is initialised with the same stored context.
            Utils.init(application)
        }
    }

    class ContextProvider: ContentProvider() {
        override fun onCreate(): Boolean {
            context?.apply {
                init(applicationContext)
            }
            return true
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            context?.apply {
                // On a configuration change only the stored context is replaced; Utils is not
                // re-initialised.
                application = applicationContext
            }
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            return null
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? { return  null }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
            return 0
        }
        override fun getType(uri: Uri): String? {
            return null
        }
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            return 0
        }
    }
}
