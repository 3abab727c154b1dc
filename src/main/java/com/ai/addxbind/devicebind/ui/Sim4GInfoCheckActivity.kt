/*
 * Shows why a 4G SIM connection failed and, when the device now reports a usable signal, hands off
 * to the 4G bind flow. onCreate reads an optional signal value from the launching intent, draws it
 * with updateUI, then shows a loading dialog and asks BindCore for fresh SIM info using the bind
 * model held by BindPageController. A reading of 3 or 4 copies the bean's sim into the bind
 * model's iccid and calls BindHelper.jumpTo4GBindFlow. Any other reading, or an error, dismisses
 * the dialog on the main thread and redraws. Retry recreates the activity, which reruns the whole
 * query, and the help button just finishes it.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.devicebind.jump.BindJumpUtils
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addxbase.ResultListener
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCore
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindPageController
import app.device.model.Sim4gInfoBean

/**
 * 查看网络信号强度
 */
class Sim4GInfoCheckActivity : BaseToolBarActivity() {
    /**
     * Starts at -1, a value updateUI only logs; onCreate overwrites it from the intent, and
     * onError redraws with it.
     */
    private var singleValue: Int = -1
    val TAG = "Sim4GInfoCheckActivity"

    companion object {
        /**
         * 启动SIM4GInfoCheckActivity
         */
        fun start(context: Context) {
            val intent = Intent(context, Sim4GInfoCheckActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 带着信号强度值启动SIM4GInfoCheckActivity
         */
        fun startWithSingleValue(context: Context, singleValue: Int?) {
            val intent = Intent(context, Sim4GInfoCheckActivity::class.java)
            // Read back in onCreate under the same key, with -1 as the fallback.
            intent.putExtra("SIM4G_SINGLE_VALUE", singleValue)
            context.startActivity(intent)
        }
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing this stays -1, so the first updateUI call only logs and the
        // layout keeps its default views.
        singleValue = intent?.getIntExtra("SIM4G_SINGLE_VALUE", -1) ?: -1
        StatusBarUtils.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "turn_on") { }
        // 初始化界面
        updateUI(singleValue)
        // 查询sim卡的信号强度值
        showLoadingDialog()
        // Without a bind model the activity stops here, with the loading dialog dismissed and no
        // retry or help listeners attached.
        val bindModel = BindPageController.get().mBindModel ?: run { dismissLoadingDialog(); return }
        // The result decides between leaving this screen for the bind flow and redrawing the
        // failure view with the new reading.
        BindCore.getInstance().getSim4gInfoOverA4xBle(bindModel, object : ResultListener<Sim4gInfoBean> {
            override fun onSuccess(errCode: Int, msg: String, sim4gInfoBean: Sim4gInfoBean?) {
                // For example, a reading of 4 or 3 takes the bind branch, 2 takes the else branch,
                // and a null bean also lands in the else branch, where updateUI(null) only logs.
                val sim4gSingleValueIs4 = sim4gInfoBean?.singleValue == 4
                if (sim4gSingleValueIs4 || (sim4gInfoBean?.singleValue == 3)) {
                    if (sim4gInfoBean != null) {
                        bindModel.iccid = sim4gInfoBean.sim
                    }
                    BindHelper.jumpTo4GBindFlow(this@Sim4GInfoCheckActivity, bindModel)
                } else {
                    // Posting to the main looper keeps the dialog and view changes on the UI
                    // thread, whichever thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {
                        dismissLoadingDialog()
                        updateUI(sim4gInfoBean?.singleValue)
                    }
                }
            }

            override fun onError(errCode: Int, msg: String?) {
                Handler(Looper.getMainLooper()).post {
                    dismissLoadingDialog()
                    // Redraws with the value from the intent, so the screen keeps showing the
                    // reading it was opened with.
                    updateUI(singleValue)
                }
            }
        })

        // recreate reruns onCreate with the same intent, so the query is repeated from the
        // original value.
        findViewById<TextView>(R.id.tv_retry).setOnClickListener { recreate() }
        findViewById<TextView>(R.id.tv_more_help).setOnClickListener { finish() }
    }

    /**
     * Maps a reading to the failure view. 0 shows the signal image with the cannot-connect title;
     * 1 or 2 show the same image slot with the weak-signal texts; 14 shows only the add-SIM image
     * with the no-SIM texts. The recharge text is hidden in all three cases. Any other value,
     * including null and -1, only logs and leaves every view unchanged.
     */
    internal fun updateUI(singleValue: Int?) {
        when (singleValue) {
            0 -> {
                findViewById<ImageView>(R.id.sim4g_card_add).visibility = View.GONE
                findViewById<ImageView>(R.id.sim4g_single_value).setImageResource(R.mipmap.sim4g_single_0)
                findViewById<ImageView>(R.id.sim4g_single_value).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sim4g_device).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sim_recharge).visibility = View.GONE

                findViewById<TextView>(R.id.connect_sim4g_title).setText(R.string.connect_4G_failed_cannot_connect_to_network_title)
                findViewById<TextView>(R.id.connect_sim4g_desc).setText(R.string.connect_4G_failed_no_SIM_card_desc)
            }
            1, 2 -> {
                findViewById<ImageView>(R.id.sim4g_card_add).visibility = View.GONE
                findViewById<ImageView>(R.id.sim4g_single_value).setImageResource(R.mipmap.sim4g_single_2)
                findViewById<ImageView>(R.id.sim4g_single_value).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sim4g_device).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sim_recharge).visibility = View.GONE

                findViewById<TextView>(R.id.connect_sim4g_title).setText(R.string.connect_4G_failed_weak_cellular_signal_title)
                findViewById<TextView>(R.id.connect_sim4g_desc).setText(R.string.connect_4G_failed_weak_cellular_signal_desc)
            }
            14 -> {
                findViewById<ImageView>(R.id.sim4g_card_add).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sim4g_single_value).visibility = View.GONE
                findViewById<ImageView>(R.id.sim4g_device).visibility = View.GONE
                findViewById<TextView>(R.id.tv_sim_recharge).visibility = View.GONE

                findViewById<TextView>(R.id.connect_sim4g_title).setText(R.string.connect_4G_failed_no_SIM_card_title)
                findViewById<TextView>(R.id.connect_sim4g_desc).setText(R.string.connect_4G_failed_no_SIM_card_desc)
            }
            else -> {
                Log.d(TAG, "updateUI singleValue---$singleValue")
            }
        }

    }

    /**
     * Returns true only when this instance is also a PaymentFreeActivity.
     */
    override fun isPaymentFreeScreen(): Boolean {
        return this is PaymentFreeActivity
    }

    override fun getLayoutId2() = R.layout.activity_sim4g_info_check
}
