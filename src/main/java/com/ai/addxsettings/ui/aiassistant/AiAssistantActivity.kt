/*
 * Toolbar screen for the smart assistant settings, built from the activity_ai_assistant layout.
 * Its only listener puts a ClickRouter, built with this activity and the code 13, on the car mark
 * item.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R

import app.download.ClickRouter

/**
 *  AI智能助手
 */
class AiAssistantActivity : BaseToolBarActivity() {



    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initData() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_ai_assistant
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getToolBarTitle(): String? {
        return getString(R.string.Smart_assistant)
    }

    override fun initListener() {
        findViewById<CommonSettingItemView>(R.id.car_mark).setOnClickListener(
            ClickRouter(
                this,
                13
            )
        )
    }

    /**
     * Launches CarMarkActivity with a plain intent that carries no extras and expects no result
     * back.
     */
    fun clickCarMark(v: View) {
        val intent = Intent(context, CarMarkActivity::class.java)
        context.startActivity(intent)
    }
}
