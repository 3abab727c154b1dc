package com.ai.guard.vicohome

import com.ai.addxbase.mvvm.BaseActivity
import com.mb.eooeies.R
import kotlinx.android.synthetic.main.activity_share_result.*

class ShareResultActivity : BaseActivity() {

    override fun getLayoutId2(): Int = R.layout.activity_share_result


    override fun initData() {
        // The button only starts MainPager1Activity; this screen is not finished.
        tv_next.setOnClickListener {
            ActivitySharedPreferenceOptions.activity.launchActivity(MainPager1Activity::class.java)
        }

    }

    companion object {
        const val defaultValue = 0

    }


}
