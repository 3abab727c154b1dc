/*
 * Shows a toolbar screen that lists reasons a verification code may not arrive. initData joins the
 * four reason strings into one styled HTML block and sets it on the tips view through
 * Html.fromHtml. The block has a blank line after the first reason, a single break between the
 * second and third, and a blank line before the fourth.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.text.Html;
import android.widget.TextView;

import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.mb.app.R;

public class CannotGetVerificationCodeDescActivity extends BaseToolBarActivity {

    @Override
    public String getToolBarTitle() {
        return getString(R.string.cannot_receive_code);
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_cannot_get_verification_code;
    }

    @Override
    protected final void initData() {
        String VerificationCode1 = getString(R.string.cannot_receive_code_reason1);
        String VerificationCode2 = getString(R.string.cannot_receive_code_reason2);
        String VerificationCode3 = getString(R.string.cannot_receive_code_reason3);
        String VerificationCode4 = getString(R.string.cannot_receive_code_reason4);

        TextView textView = findViewById(R.id.verification_code_tips);
        textView.setText(Html.fromHtml("<span style=\"font-size:30px;font-family:PingFangSC-Regular, PingFang SC;font-weight:400;line-height:48px;color:#333333;\">" +
                "<font>" + VerificationCode1 + "</font><br /><br />" + "<font>" + VerificationCode2 + "</font>" +
                "<br /><font>" + VerificationCode3 + "</font>" +
                "<br /><br /><font>" + VerificationCode4 + "</font></span>"));

    }
}
