/*
 * Handles clicks on the about screen, with the mode fixed at construction deciding the action.
 * Mode 0 opens a bottom dialog listing four build environments. Any other mode opens a web page
 * whose address is read from a string resource.
 */
package about;

import android.view.View;

import com.ai.addxbase.init.BuildEnv;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.addxbind.devicebind.ui.SettingsItemClickHandler;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.ai.guard.vicohome.modules.mine.about.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.mode = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AboutActivity aboutActivity = this.activity;
        switch (mode) {
            case 0:
                CommonBottomDialog.Builder builder = new CommonBottomDialog.Builder(aboutActivity);
                SettingsItemClickHandler itemHandler = new SettingsItemClickHandler(aboutActivity, 2);
                // Item selection is handled by SettingsItemClickHandler; the list order shown here
                // is PROD, PRE, STAGING, TEST.
                builder.displayedValues(new String[]{BuildEnv.PROD.toString(), BuildEnv.PRE.toString(), BuildEnv.STAGING.toString(), BuildEnv.TEST.toString()}).itemClick(itemHandler).show();
                return;
            default:
                // The resource is looked up by name at run time; getIdentifier returns 0 when the
                // app has no icp_site string, and then the click does nothing.
                int identifier = aboutActivity.getResources().getIdentifier("icp_site", "string", aboutActivity.getPackageName());
                if (identifier != 0) {
                    WebViewActivity.start(aboutActivity, aboutActivity.getString(identifier), "");
                    return;
                }
                return;
        }
    }
}
