/*
 * Hosts the device bind flow without showing anything of its own. The "data" extra carries an
 * ADDXBind.Companion.Type ordinal that decides what the host does. A fresh create resets
 * BindCodeStore, marks the bind flow active and registers a BindStateListener. It then either
 * starts the Wi-Fi or the AP add-device screen for START_BIND, or finishes at once. A START_BIND
 * host finishes when that screen returns, and onDestroy stops discovery and clears the bind-flow
 * flag.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbind.devicebind.BindCodeHolder
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindCore
import com.ai.addxbind.devicebind.BindCoreRigister
import com.ai.addxbind.devicebind.BindStateListener
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

class BlankFinishActivity : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {
        /**
         * Sends FINISH_ALL as the type. Both a fresh create and onNewIntent end this activity, so
         * either way the host closes.
         */
        fun clearBind(context: Context) {
            val intent = Intent(context, BlankFinishActivity::class.java)
            intent.putExtra("data", ADDXBind.Companion.Type.FINISH_ALL.ordinal)
            context.startActivity(intent)
        }
    }

    fun checkIntentType() {
        // A missing extra counts as BLANK, and every type other than START_BIND finishes the
        // activity.
        val type = this.intent?.getIntExtra("data", ADDXBind.Companion.Type.BLANK.ordinal)
        if (type == ADDXBind.Companion.Type.FINISH_ALL.ordinal) {
            this.finish()
        } else if (type == ADDXBind.Companion.Type.START_BIND.ordinal) {
            // The flag defaults to true, so a START_BIND intent without it opens
            // AddDevice1Activity.
            val isWifiOrAp = this.intent.getBooleanExtra("bind_type_wifi", true)
            if (isWifiOrAp) {
                startActivityForResult(Intent(this, AddDevice1Activity::class.java), 0)
            } else {
                startActivityForResult(Intent(this, AddAPDevice1Activity::class.java), 0)
            }
        } else if (type == ADDXBind.Companion.Type.BLANK.ordinal) {
            this.finish()
        } else {
            this.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(logTag, "onActivityResult type = " + this.intent?.getIntExtra("data", ADDXBind.Companion.Type.BLANK.ordinal))
        // Any result code from the started screen ends a START_BIND host, including a cancel.
        val type = this.intent.getIntExtra("data", ADDXBind.Companion.Type.BLANK.ordinal)
        if (type == ADDXBind.Companion.Type.START_BIND.ordinal) {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(logTag, "onCreate type = " + this.intent?.getIntExtra("data", ADDXBind.Companion.Type.BLANK.ordinal))
        // The store is reset before the saved-state check, so even a restored instance that closes
        // at once clears bindSession and bindUserSn.
        BindCodeStore.bindCodeLocal = BindCodeHolder.getBindCodeByLocal()
        BindCodeStore.bindSession = ""
        BindCodeStore.bindUserSn = ""
        // Only a fresh start runs the bind flow; a restored instance just closes
        if (savedInstanceState == null) {
            checkIntentType()
            // This runs after checkIntentType, so a FINISH_ALL or BLANK launch also marks the flow
            // active until onDestroy clears it.
            ADDXBind.setInBindFlow(true)
            BindCoreRigister.get().register(BindStateListener())
        } else {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i(logTag, "onDestroy setInBindFlow")
        // Discovery is stopped whenever the host is destroyed, whichever type it was started with.
        BindCore.getInstance().stopDiscoverDevice()
        ADDXBind.setInBindFlow(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d(logTag, "onNewIntent type = " + intent.getIntExtra("data", ADDXBind.Companion.Type.BLANK.ordinal))
        this.finish()
    }
}
