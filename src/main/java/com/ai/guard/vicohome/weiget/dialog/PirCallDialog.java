/*
 * Shows an incoming call alert as a full-width window pinned to the top of the screen that cannot
 * take focus and lets touches outside it reach the activity below. The notify bean taken from the
 * intent fills in the title, camera name and thumbnail, and starts an auto-dismiss timer. After
 * the first layout pass, the measured view sizes fix the drawer's padding and window heights, and
 * a 200 ms animation changes the drawer padding while posting each step on RxBus. Answering,
 * hanging up, the quick do-not-disturb button and RxBus events all end in dismiss, which cancels
 * the timer and drops the subscriptions.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.SharedHelpers;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PreferenceStore;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper;
import com.ai.guard.vicohome.GiveAMarkHelper;
import com.ai.guard.vicohome.MyApp;
import rounded.magicpic.MagicPixTransformation;
import com.ai.guard.vicohome.notification.NotifyBean;
import com.ai.guard.vicohome.notification.NotifyHandlerViewModel;
import com.ai.guard.vicohome.utils.ButtonSelectors;
import com.ai.guard.vicohome.utils.Utils;
import com.blankj.rxbus.RxBus;
import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;
import com.mb.eooeies.R;
import com.tencent.mm.opensdk.utils.Log;

public final class PirCallDialog extends BaseDialog implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextView titleView;
    private TextView cameraNameView;
    private ImageView thumbView;
    private ViewGroup drawerLayout;
    private RelativeLayout fastNoDisturbButton;
    private ViewGroup pirInfoView;
    private LinearLayout rootLayout;
    private NotifyHandlerViewModel notifyViewModel;
    /**
     * Posted on rootLayout by updateUi and removed in dismiss, so the same instance must be used
     * for both calls.
     */
    private Runnable autoDismissTask = this::dismiss;
    private NotifyBean notifyBean;
    /**
     * Set once in onGlobalLayout from measured sizes; before that they are 0, and getCurrentHeight
     * and onDrawerAnimate read them.
     */
    private int pirInfoHeight;
    private int shownPaddingTop;
    private int hiddenPaddingTop;
    private int expandedHeight;
    private int collapsedHeight;
    /**
     * Guards answerCall, so that repeated taps dismiss the dialog and open the doorbell screen
     * only once.
     */
    boolean jumpHandled = false;

    public PirCallDialog(@NonNull Activity context) {
        super(context);
    }


    @Override
    protected final void applyWindowStyle() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Fully transparent background with 8dp corners, so only the inflated layout is visible.
        decorView.setBackground(ButtonSelectors.getRectGraientDrawble(0x00000000, 0, 0, DensityUtils.dp2px(8f)));
        decorView.setPaddingRelative(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        lp.gravity = Gravity.TOP;
        lp.width = -1;
        lp.height = -2;
        window.setStatusBarColor(0xffffffff);
        window.setNavigationBarColor(0xffffffff);
        window.setAttributes(lp);
        // NOT_TOUCH_MODAL with NOT_FOCUSABLE sends touches outside the window and key focus to the
        // activity underneath; together with clearing DIM_BEHIND, the alert does not block the
        // screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
    }

    /**
     * While showing, adds the extra drawer padding beyond shownPaddingTop to expandedHeight; e.g.
     * with expandedHeight 720, shownPaddingTop 220 and padding 300 after the animation, the result
     * is 800 (collapsedHeight). When not showing, it falls back to 130.3dp converted to pixels.
     */
    public int getCurrentHeight() {
        if (isShowing()) {
            int paddingTop = drawerLayout.getPaddingTop();
            int currentDrawerHeight = paddingTop - shownPaddingTop;
            int newHeight = expandedHeight + currentDrawerHeight;
            return newHeight;
        }
        return DensityUtils.dp2px(130.3f);
    }

    /**
     * Does nothing unless the intent carries the bundle; otherwise it stores the bean and calls
     * updateUi, which uses the views bound in initView.
     */
    public void handlerIntent(Intent intent) {
        if (intent == null || intent.getBundleExtra("EXTRA_BUNDLE") == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("EXTRA_BUNDLE");
        notifyBean = bundle.getParcelable("KEY_NOTIFY_BEAN");
        updateUi();
    }

    @Override
    public void initListener() {
        // Removed again on the first callback, so the measurement in onGlobalLayout runs once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        RxBus.getDefault().subscribe(this, "EVENT_DISMISS_ACTIVITY_DIALOG", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                LogUtils.d("PirCallDialog", "EVENT_DISMISS_ACTIVITY_DIALOG");
                dismiss();
            }
        });
        RxBus.getDefault().subscribe(this, "event_refresh_call_image", new RxBus.Callback<NotifyBean>() {
            @Override
            public void onEvent(NotifyBean bean) {
                Log.i("PirCallDialog", bean.getLibrary().getImageUrl());
                // Loads through thumbView.post so that the Glide call runs on the view's thread;
                // loadThumb still takes the MagicPix flag from the stored notifyBean, not from the
                // event's bean.
                thumbView.post(() -> loadThumb(bean.getLibrary().getImageUrl()));

            }
        });
    }

    @Override
    public void initView() {
        notifyViewModel = ViewModelUtils.getGlobal(MyApp.getInstance(), NotifyHandlerViewModel.class);
        titleView = findViewById(R.id.tv_title);
        cameraNameView = findViewById(R.id.tv_camera_name);
        thumbView = findViewById(R.id.iv_thumb);
        drawerLayout = findViewById(R.id.ll_drawer_layout);
        fastNoDisturbButton = findViewById(R.id.rl_fast_no_disturb_btn);
        pirInfoView = findViewById(R.id.rl_pir_info);
        rootLayout = findViewById(R.id.ll_root);
        ImageView answerButton = findViewById(R.id.answer);
        ImageView handupButton = findViewById(R.id.handUp);
        fastNoDisturbButton.setOnClickListener(v -> handleFastClose(PirCallDialog.this));
        answerButton.setOnClickListener(v -> answerCall(PirCallDialog.this));
        handupButton.setOnClickListener(v -> dismiss());
        // Tells other listeners that a call alert has arrived.
        SharedHelpers.postEvent(RxBus.getDefault(), "EVENT_DISMISS_BYCALLCOME");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pir_call;
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // This dialog listens for this event in initListener, so a back press closes it and then
        // passes the back press to the activity that Utils returns.
        RxBus.getDefault().post(new Object(), "EVENT_DISMISS_ACTIVITY_DIALOG");
        Utils.getTopActivityExceptActivityDialog().onBackPressed();
    }

    @Override
    public void onGlobalLayout() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        pirInfoHeight = pirInfoView.getMeasuredHeight();
        int marginTop = ((LinearLayout.LayoutParams) fastNoDisturbButton.getLayoutParams()).topMargin;
        int fastNoDisturbButtonHeight = fastNoDisturbButton.getMeasuredHeight();
        int showButtonHeight = marginTop + fastNoDisturbButtonHeight;
        // The drawer is padded so only the button row stays visible; e.g. pirInfoHeight 300,
        // topMargin 20 and button height 60 give showButtonHeight 80, shownPaddingTop 220 and
        // hiddenPaddingTop 300.
        shownPaddingTop = pirInfoHeight - showButtonHeight;
        hiddenPaddingTop = pirInfoHeight;
        // 该params窗口的总高度
        expandedHeight = decorView.getMeasuredHeight() - drawerLayout.getPaddingTop() + shownPaddingTop;
        collapsedHeight = showButtonHeight + expandedHeight;
        // 隐藏 PIRInfo，剩下按钮
        drawerLayout.setPaddingRelative(drawerLayout.getPaddingLeft(), shownPaddingTop, drawerLayout.getPaddingRight(), drawerLayout.getPaddingBottom());
        int height = expandedHeight;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        window.setAttributes(lp);
        int endPaddingTop = hiddenPaddingTop;
        // Animates from shownPaddingTop, set just above, to hiddenPaddingTop; onDrawerAnimate
        // therefore resizes the window to collapsedHeight at fraction 0.
        ValueAnimator animator = ValueAnimator.ofInt(drawerLayout.getPaddingTop(), endPaddingTop).setDuration(200);
        animator.addUpdateListener(animation -> onDrawerAnimate(this, endPaddingTop, animation));
        animator.start();
    }

    public static void onDrawerAnimate(final PirCallDialog pirCallDialog, final int endPaddingTop, ValueAnimator animation) {
        int newPaddingTop = ((int) animation.getAnimatedValue());
        LogUtils.d("PirCallDialog", "newPaddingTop=" + newPaddingTop);
        // The delta is taken before the new padding is applied, so each event carries the change
        // for this frame only, e.g. 240 - 220 = 20.
        RxBus.getDefault().post(newPaddingTop - pirCallDialog.drawerLayout.getPaddingTop(), "EVENT_DRAWER_HEIGHT_CHANGED");
        pirCallDialog.drawerLayout.setPaddingRelative(pirCallDialog.drawerLayout.getPaddingLeft(),
                newPaddingTop,
                pirCallDialog.drawerLayout.getPaddingRight(), pirCallDialog.drawerLayout.getPaddingBottom());
        // The first branch needs an animation that ends at shownPaddingTop; the animation from
        // onGlobalLayout ends at hiddenPaddingTop, so it takes only the second branch, at its
        // first frame, where it grows the window to collapsedHeight before the padding grows.
        if (newPaddingTop == pirCallDialog.shownPaddingTop && animation.getAnimatedFraction() == 1) {
            int height = pirCallDialog.expandedHeight;
            Window window = pirCallDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        } else if (endPaddingTop == pirCallDialog.hiddenPaddingTop && animation.getAnimatedFraction() == 0) {
            int height = pirCallDialog.collapsedHeight;
            Window window = pirCallDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    @Override
    protected final void onStop() {
        notifyViewModel.onCleared();
        super.onStop();
    }

    public void updateUi() {
        Resources resources = getContext().getResources();
        int dismissTime = resources.getInteger(R.integer.pir_call_auto_dismiss_time);
        // The delay is an integer resource in milliseconds; dismiss removes this callback so that
        // a closed dialog is not dismissed twice.
        rootLayout.postDelayed(autoDismissTask, dismissTime);
        String mContent = notifyBean.getContent();
        if (!StringUtils.isEmpty(mContent)) {
            titleView.setText(mContent);
        }
        // Empty content leaves the layout's default title in place and is reported to Bugsnag
        // instead.
        if (TextUtils.isEmpty(notifyBean.getContent())) {
            Bugsnag.notify(new Throwable("pir dialog title is empty, notify bean=" + notifyBean.toString()));
        }
        cameraNameView.setText(notifyBean.getTitle());
        Log.i("PirCallDialog", notifyBean.getLibrary().getImageUrl() + "!");
        loadThumb(notifyBean.getLibrary().getImageUrl());
    }

    final void loadThumb(String imageUrl) {
        thumbView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(imageUrl)
                .transform(new MagicPixTransformation(notifyBean.isSupportMagicPix()))
                .placeholder(R.mipmap.pir_doorbell).into(thumbView);
    }

    @Override
    public void dismiss() {
        // Cancels the timer and unsubscribes first, so that an exception from super.dismiss, which
        // is caught and only logged, cannot leave them pending.
        rootLayout.removeCallbacks(autoDismissTask);
        RxBus.getDefault().unregister(this);
        SharedHelpers.postEvent(RxBus.getDefault(), "EVENT_WINDOW_DISMISS");
        drawerLayout.setOnTouchListener(null);
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.e("PirCallDialog", e);
        }
    }

    private static void postSetNotDisturbAndDismiss(){
        // Posts the value 900 for the do-not-disturb handler and then closes dialogs through the
        // shared dismiss event.
        RxBus.getDefault().post(900, "EVENT_SET_NOT_DISTURB");
        SharedHelpers.postEvent(RxBus.getDefault(), "EVENT_DISMISS_ACTIVITY_DIALOG");
    }

    static void handleFastClose(PirCallDialog pirCallDialog) {
        // When the stored flag is true, the confirmation dialog is skipped and do-not-disturb is
        // applied at once.
        if (PreferenceStore.getInstance(pirCallDialog.getContext()).getBoolean("key_not_show_fast_close_not_distrub", false)) {
            postSetNotDisturbAndDismiss();
        } else {
            NotDisturb15MinDialog notDisturb15MinDialog = new NotDisturb15MinDialog(pirCallDialog.getContext());
            notDisturb15MinDialog.setOnRightClickListener((dialog, which) -> onFastCloseConfirmed(pirCallDialog, dialog));
            notDisturb15MinDialog.show();
        }
    }

    static void onFastCloseConfirmed(PirCallDialog pirCallDialog, DialogInterface dialog) {
        postSetNotDisturbAndDismiss();
        dialog.dismiss();
    }

    static void answerCall(PirCallDialog pirCallDialog) {
        // Stops other playback and the doorbell sound before the doorbell screen opens, whether or
        // not a jump is already under way.
        RxBus.getDefault().post("", "event_stop_all_player");
        RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE");
        GiveAMarkHelper.INSTANCE.hideDialog();
        if (!pirCallDialog.jumpHandled) {
            pirCallDialog.jumpHandled = true;
            // Dismisses before starting the doorbell activity, passing the device serial number
            // and the event timestamp from the stored bean.
            pirCallDialog.dismiss();

            DoorbellHelper.jumpDoorbellActivity(pirCallDialog.getContext(), pirCallDialog.notifyBean.getDevice().getSerialNumber(), true, true,
                    pirCallDialog.notifyBean.getTimestamp(), "");

        }

    }
}
