package app.config

import android.content.Context
import com.ai.addxbase.AccountStateListener

/**
 * Settings for BaseSdk.initSDK, filled by SdkConfigBuilder.
 */
class SdkConfig {
    lateinit var context: Context
    var language: String? = null
    var countryNo: String? = null
    var debugMode: Boolean = false
    var tenantId: String? = null
    var accountListener: AccountStateListener? = null

    /** True when the app runs inside a third party's SDK rather than on its own. */
    var currentThirdSDK: Boolean = false

    override fun toString(): String {
        return "SdkConfig(language=$language, countryNo=$countryNo, debugMode=$debugMode, " +
            "tenantId=$tenantId, currentThirdSDK=$currentThirdSDK)"
    }
}
