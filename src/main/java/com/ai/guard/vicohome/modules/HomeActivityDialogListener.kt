/*
 * Routes HomeActivity dialog clicks by kind. For kind 0, the close id dismisses the dialog and the
 * help id opens the ALEXA_MAIN_DIALOG article and then dismisses it; any other id is ignored.
 * Every other kind is passed to onRootWarningClick.
 */
package com.ai.guard.vicohome.modules

import android.content.DialogInterface

import com.ai.webpage.WebViewManager
import com.mb.eooeies.R

 public class HomeActivityDialogListener(val activity:HomeActivity,val kind:Int):DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface, i: Int) {
        when(kind){
            0->{
            if (i == R.id.close) {
                di.dismiss()
            } else if (i == R.id.help){
                WebViewManager.getInstance().showArticles(activity, WebViewManager.Article.ALEXA_MAIN_DIALOG);
                di.dismiss();
            }}
            else->{
                activity.onRootWarningClick(di,i)
            }
        }
    }
}
