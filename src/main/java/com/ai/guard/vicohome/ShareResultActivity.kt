/*
 * Screen built from the activity_share_result layout whose only action, the tv_next button, opens
 * HomeActivity.
 */
package com.ai.guard.vicohome

import com.ai.addxbase.mvvm.BaseActivity
import com.mb.eooeies.R
import com.ai.guard.vicohome.modules.HomeActivity
import kotlinx.android.synthetic.main.activity_share_result.*

class ShareResultActivity : BaseActivity() {

    override fun getLayoutId2(): Int = R.layout.activity_share_result


    override fun initData() {
        tv_next.setOnClickListener {
            launchActivity(HomeActivity::class.java)
        }

    }

    companion object {
        const val defaultValue = 0

    }


}
