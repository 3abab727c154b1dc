/*
 * Fills one SdkConfig through chained setters and hands it out from build(). The logger and
 * tracker setters do not touch the config; they install process-wide delegates as soon as they are
 * called. build() fills a missing language and country from the system locale, and returns the
 * same instance on every call, so later setter calls still change a config that was already
 * returned.
 */
package app.config

import android.content.Context
import app.util.BeanMapUtils
import com.belvovia.common.EventTracker
import com.belvovia.common.LibraryUtils
import com.belvovia.common.TrackerDelegate
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.AccountStateListener
import com.ai.addxbase.appSupportLanuageBySystem
import com.ai.addxbase.systemLocale

class SdkConfigBuilder {

    private val params = SdkConfig()

    fun setContext(context: Context): SdkConfigBuilder {
        // Only the application context is stored, so the config does not keep a reference to a
        // passed-in activity.
        params.context = context.applicationContext
        return this
    }


    fun setLanguage(language: String): SdkConfigBuilder {
        params.language = language
        return this
    }

    fun setCountryNo(countryNo: String): SdkConfigBuilder {
        params.countryNo = countryNo
        return this
    }

    /**
     * 允许开发模式
     */
    fun setIsDebug(isDebug: Boolean): SdkConfigBuilder {
        params.debugMode = isDebug
        return this
    }

    fun setTenantId(tenantId: String): SdkConfigBuilder {
        params.tenantId = tenantId
        return this
    }

    fun setLoggerDelegate(delegate: LibraryUtils): SdkConfigBuilder {
        LogUtils.setLogDelegate(delegate)
        return this
    }

    fun setTrackerDelegate(delegate: TrackerDelegate): SdkConfigBuilder {
        EventTracker.shared.tracker = delegate
        return this
    }

    fun setAccountChangeListener(listener: AccountStateListener): SdkConfigBuilder {
        params.accountListener = listener
        return this
    }

    fun build(): SdkConfig {
        val p = params
        // Outside the main process, an unset language and country stay null.
        if (BeanMapUtils.isMainProcess(p.context)) {
            if (p.language == null) {
                p.language = appSupportLanuageBySystem
            }
            if (p.countryNo == null) {
                p.countryNo = systemLocale.country
            }
        }

        return p
    }
}
