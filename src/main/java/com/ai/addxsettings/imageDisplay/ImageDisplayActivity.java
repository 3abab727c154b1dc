/*
 * Loads the image at the launching intent's data URI into a zoomable Fresco view. The toolbar's
 * "choose" action returns RESULT_OK with that same intent, so the caller gets back the URI it
 * sent. Single taps reach onSingleTab, which ignores them.
 */
package com.ai.addxsettings.imageDisplay;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.facebook.drawee.controller.AbstractDraweeController;

import com.facebook.drawee.backends.pipeline.Fresco;

public class ImageDisplayActivity extends BaseToolBarActivity implements SingleTabListener {

    private ZoomableDraweeView zoomableImage;


    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_image;
    }

    @Override
    protected final void initData() {
        getMyToolBar().setRightText(R.string.choose).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent, including its data URI, becomes the result.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
        Uri uri = getIntent().getData();
        zoomableImage = (ZoomableDraweeView) findViewById(R.id.zoomable_image);
        zoomableImage.setAllowTouchInterceptionWhileZoomed(true);
        zoomableImage.setIsLongpressEnabled(false);
        // The detector is not stored; only its link to this activity as single-tap listener is set
        // up here.
        new ZoomGestureDetector(zoomableImage).setSingleTabGestureListener(this);
        // Set the controller
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build();
        zoomableImage.setController(controller);
    }

    @Override
    public void onSingleTab(MotionEvent e) {

    }
}
