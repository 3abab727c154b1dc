/*
 * Gives activities a shared toolbar: once a layout is set, it finds the toolbar view and sets its
 * title, back arrow, background and title color, then exposes it to subclasses. Subclasses must
 * include the toolbar in their layout and provide the title.
 */
package com.ai.addxbase.mvvm;

import android.graphics.Color;
import android.view.View;

import com.ai.addxbase.R;
import com.base.resmodule.view.MyToolBar;

public abstract class BaseToolBarActivity extends BaseActivity {

    private MyToolBar toolBar;

    protected void initToolBar() {
        toolBar = findViewById(R.id.my_tool_bar);
        // Fails fast when the layout has no view with id my_tool_bar.
        if (toolBar == null) {
            throw new RuntimeException("please include layout_my_tool_bar_inflate.xml in your tool bar activity layout");
        }
        toolBar
                .setTitle(getToolBarTitle())
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow closes the screen unless isPaymentFreeScreen reports
                        // true, in which case a click does nothing.
                        if (!isPaymentFreeScreen()) {
                            finish();
                        }
                    }
                });
        // Full-screen mode adjusts the status bar and uses a transparent background; every other
        // screen gets a white one.
        if (isFullScreenToolBar()) {
            getMyToolBar().setStatusBarColorWhenFullScreen(this, false);
            toolBar.setBgColor(Color.TRANSPARENT);
        } else {
            toolBar.setBgColor(Color.WHITE);
        }

        toolBar.getTitleTextView().setTextColor(getResources().getColor(R.color.toolbar_title_color));

    }

    /**
     * Requires initToolBar to have run first, otherwise toolBar is still null.
     */
    protected final void styleToolBarWhite() {
        toolBar.titleToMiddle();
        toolBar.setBgResource(R.color.white);
    }

    protected boolean isFullScreenToolBar() {
        // True only for the single screen whose class name is given here.
        return isScreenOf("com.ai.guard.vicohome.modules.mine.account.ForgotPwdActivity");
    }

    @Override
    protected void initView() {
        // initToolBar also runs from setContentView, so it can run twice; each run looks up the
        // view again and reapplies the same settings.
        initToolBar();
    }

    /**
     * The toolbar is set up as soon as the layout is in, so screens that override initView find it
     * ready.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
    }

    public abstract String getToolBarTitle();

    public MyToolBar getMyToolBar() {
        return toolBar;
    }
}
