/*
 * Screen that shows three sets of A/B test data as text: the in-memory attribute map, each cached
 * feature, and ABTest's result map.
 */
package com.a4x.abtest_growthbook

import android.widget.TextView
import com.ai.addxbase.ABTest
import com.ai.addxbase.mvvm.BaseToolBarActivity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ABTestInfoActivity : BaseToolBarActivity() {


    override fun getLayoutId2(): Int = R.layout.ab_test_info_activity

    override fun getToolBarTitle(): String = "ABTest 数据详情"

    override fun initView() {

        val tvAttribute: TextView = findViewById(R.id.attribute)
        val tvFeatures: TextView = findViewById(R.id.features)
        val tvAbResult: TextView = findViewById(R.id.ab_result)

        tvAttribute.text = ABTestSharePreferencesManager.sInstance.allAttribute.toString()
        // Each feature is written as its key followed by pretty-printed JSON, with a blank line
        // between features; a new Json instance is built for every entry.
        val featureString = ABTestSharePreferencesManager.sInstance.features.map { "${it.key}: ${Json { prettyPrint = true }.encodeToString(it.value)}" }.joinToString("\n\n")
        tvFeatures.text = featureString
        tvAbResult.text = ABTest.instance.abTestResults.toString()

    }
}
