/*
 * Screen that gives the base toolbar activity its layout resource and a toolbar title from string
 * resources.
 */
package com.ai.guard.vicohome.modules.mine.appSetting

import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.mb.eooeies.R

class GeneralSettingActivity : BaseToolBarActivity(){
    override fun getLayoutId2(): Int {
        return R.layout.activity_general_setting
    }

    override fun getToolBarTitle(): String {
       return getString(R.string.delete_account)
    }
}
