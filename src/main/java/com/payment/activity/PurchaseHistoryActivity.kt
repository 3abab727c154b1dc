package com.payment.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ai.addxbase.mvvm.BaseActivity
import com.a4x.payment.fragment.DetailVipFragment

/**
 * The purchase record page on its own screen: it shows DetailVipFragment (the bought and current
 * subscription lists) and closes once that page is dismissed (back, toolbar arrow or swipe).
 * PRODUCT_ID names the product the caller came from.
 */
class PurchaseHistoryActivity : BaseActivity() {

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is DetailVipFragment && !isFinishing && !isChangingConfigurations) {
                        finish()
                    }
                }
            }, false
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DetailVipFragment(), DetailVipFragment::class.java.name)
                .commitAllowingStateLoss()
        }
    }
}
