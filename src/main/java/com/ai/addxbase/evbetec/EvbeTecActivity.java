/*
 * Shows this activity as a 10-by-10 pixel window pinned to the screen's top-left corner with no
 * background dimming, and lets touches outside that area reach the windows behind it. Creation
 * logs a line, then resizes the window.
 */
package com.ai.addxbase.evbetec;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.mvvm.BaseActivity;

public class EvbeTecActivity extends BaseActivity {


    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntent().getBooleanExtra("close", false);
    }

    @Override
    protected final void onResume() {
        super.onResume();

    }
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        LogUtils.d("EvbeTecActivity", "onCreate-------");
        super.onCreate(savedInstanceState);
        // shrink the window to a tiny, undimmed, non-modal area in the top-left corner
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 10;
        params.width = 10;
        params.dimAmount = 0.0f;
        // Plain assignment replaces every flag the window already had, leaving only no-limits
        // layout and non-touch-modal input.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);

    }
}
