/*
 * Shows a notification from a NotifyBean as a full-width, non-modal strip at the top of the
 * screen. handlerIntent takes the bean from the intent's EXTRA_BUNDLE. updateUi then fills the
 * text and thumbnail and arms an auto-dismiss. initListener wires RxBus dismiss events, a forever
 * observer on the app-wide NotifyHandlerViewModel, and gesture detectors for the detail area and
 * the quick do-not-disturb button. On the first layout pass, onGlobalLayout measures the views and
 * animates the drawer's top padding open while resizing the window. dismiss removes the pending
 * task, the observer and the bus subscriptions before closing.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity;
import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PreferenceStore;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.guard.vicohome.GiveAMarkHelper;
import com.ai.guard.vicohome.MyApp;
import com.ai.guard.vicohome.notification.NotifyBean;
import com.ai.guard.vicohome.notification.NotifyHandlerViewModel;
import com.ai.guard.vicohome.utils.ButtonSelectors;
import com.ai.guard.vicohome.utils.JumpUtils;
import com.ai.guard.vicohome.utils.Utils;
import com.blankj.rxbus.RxBus;
import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;
import com.mb.eooeies.R;
import com.tencent.mm.opensdk.utils.Log;

import app.util.DateLogUtils;
import rounded.magicpic.MagicPixTransformation;

/**
 * Implements OnGlobalLayoutListener so it can measure its own laid-out views once; initListener
 * registers it and onGlobalLayout removes it on the first callback.
 */
public final class PirDialog extends BaseDialog implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int NO_OFFSET = 0;
    private NotifyHandlerViewModel notifyViewModel;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView subtitleView;
    private TextView cameraNameView;
    private ImageView thumbImage;
    private TextView timeView;
    private ViewGroup drawerLayout;
    /**
     * Drawer top padding with the do-not-disturb button hidden: the info block's height minus the
     * button's height and top margin, set in onGlobalLayout.
     */
    private int collapsedPadding;
    /**
     * Padding the drawer animates to; it equals pirInfoHeight, which reveals the button fully.
     */
    private int targetPaddingTop;
    private int pirInfoHeight;
    /**
     * Posted on rootLayout by updateUi after the pir_auto_dismiss_time delay and removed again at
     * the start of dismiss.
     */
    private DialogDismissRunnable autoDismissTask = new DialogDismissRunnable(this, 2);
    private GestureDetector detailGestureDetector;
    private RelativeLayout fastNoDisturbButton;
    private ViewGroup pirInfoLayout;
    private ViewGroup detailGroup;

    /**
     * Posts 900 under EVENT_SET_NOT_DISTURB, then passes the EVENT_DISMISS_ACTIVITY_DIALOG tag to
     * SharedHelpers.postEvent; initListener subscribes this dialog to that tag and dismisses on
     * it.
     */
    private static void setNotDisturbAndDismiss() {
        RxBus.getDefault().post(Integer.valueOf(900), "EVENT_SET_NOT_DISTURB");
        androidx.viewpager.widget.SharedHelpers.postEvent(RxBus.getDefault(),
                "EVENT_DISMISS_ACTIVITY_DIALOG");
    }

    /** Entry points for the listener classes of this package and modules.home. */
    static void handleFastNoDisturbTap(PirDialog dialog) {
        // Takes the same path as a tap on the quick do-not-disturb button, including the optional
        // confirmation.
        dialog.onFastNoDisturbClick();
    }

    /** The confirmation's right button: do-not-disturb applies, then the confirmation closes. */
    static void onDialogDismissed(PirDialog dialog, DialogInterface confirmDialog) {
        setNotDisturbAndDismiss();
        confirmDialog.dismiss();
    }

    /**
     * Needs initListener to have run first, since detailGestureDetector is only built there.
     */
    static boolean handleDetailTouch(PirDialog dialog, MotionEvent event) {
        return dialog.detailGestureDetector.onTouchEvent(event);
    }

    /**
     * Like handleDetailTouch, this relies on the detector that initListener creates.
     */
    static boolean handleNoDisturbTouch(PirDialog dialog, MotionEvent event) {
        return dialog.noDisturbGestureDetector.onTouchEvent(event);
    }

    public static void applyDrawerAnimation(PirDialog dialog, int targetPaddingTop, ValueAnimator animation) {
        dialog.applyDrawerAnimation(targetPaddingTop, animation);
    }

    /**
     * Window height with the drawer collapsed, computed in onGlobalLayout; getCurrentHeight adds
     * the drawer's extra padding to it.
     */
    private int windowHeight;
    private GestureDetector noDisturbGestureDetector;
    /**
     * windowHeight plus the button's height and top margin, which leaves room for the fully opened
     * drawer; it is applied on the first frame of the opening animation.
     */
    private int collapsedWindowHeight;
    /**
     * Set by observeUntilDismiss; dismiss runs it once and clears it.
     */
    private Runnable removeNotifyObserver;

    public PirDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    protected final void applyWindowStyle() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Fully transparent colours with 8dp corners, so only the layout's own drawing shows.
        decorView.setBackground(ButtonSelectors.getRectGraientDrawble(0x00000000, 0x00000000, 0x00000000, DensityUtils.dp2px(8.0f)));
        decorView.setPaddingRelative(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        window.setAttributes(lp);
        // NOT_TOUCH_MODAL lets touches outside the strip reach the window below, and NOT_FOCUSABLE
        // keeps focus and the keyboard with that window; together with the cleared dim, the screen
        // underneath stays usable.
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
    }

    public int getCurrentHeight() {
        if (isShowing()) {
            // Collapsed height plus how far the padding has grown past collapsedPadding: with
            // windowHeight 350, collapsedPadding 150 and current padding 180, it returns 380. When
            // hidden, a fixed 130.3dp in pixels is returned.
            return drawerLayout.getPaddingTop() - collapsedPadding + windowHeight;
        } else {
            return DensityUtils.dp2px(130.3f);
        }
    }

    public void handlerIntent(Intent intent) {
        // With no intent or no bundle the UI is left untouched and notifyBean stays unset.
        if (intent == null || intent.getBundleExtra("EXTRA_BUNDLE") == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("EXTRA_BUNDLE");
        notifyBean = bundle.getParcelable("KEY_NOTIFY_BEAN");
        // updateUi reads notifyBean and the views found in initView, so both must be set before
        // this call.
        updateUi();
    }

    @Override
    public void initListener() {
        // Removed again in onGlobalLayout after the first pass, so the measuring and opening
        // animation run once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Both tags close the dialog; the subscriptions are keyed on this and dropped by
        // unregister in dismiss.
        RxBus.getDefault().subscribe(this, "EVENT_DISMISS_ACTIVITY_DIALOG", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                LogUtils.d("PirDialog", "EVENT_DISMISS_ACTIVITY_DIALOG");
                dismiss();
            }
        });
        RxBus.getDefault().subscribe(this, "EVENT_DISMISS_BYCALLCOME", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                LogUtils.d("PirDialog", "EVENT_DISMISS_BYCALLCOME");
                dismiss();
            }
        });
        // Opens the player when the response's RecordBean carries a video event, otherwise falls
        // back to auto-live; in every case the dialog then closes. The observer is forever-scoped,
        // so dismiss must remove it.
        observeUntilDismiss(notifyViewModel.getNotifyState(), resource -> {
            RecordBean recordBean = resource.second.first;
            if (recordBean == null) {
                PirDialog.this.startAutoLiving();
            } else {
                if (recordBean.getVideoEvent() != null) {
                    PirDialog.this.startPlayerActivity(recordBean.getVideoEvent());
                } else {
                    PirDialog.this.startAutoLiving();
                }
            }
            dismiss();
        });

        detailGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dismisses on an upward swipe steeper than 60°: distanceY is positive when the
                // finger moves up, and |dy/dx| must reach tan 60° ≈ 1.73. For example, dy 20 and
                // dx 10 gives 2 and closes the dialog. With dx 0 the float ratio is infinite and
                // counts as steep.
                if (distanceY > 0 && Math.tan(Math.toRadians(60)) <= Math.abs(1f * distanceY / distanceX)) {
                    dismiss();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the touch listener consume the gesture, so this
                // detector sees the later scroll and tap events.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Uses the confirmed tap, so the second tap of a double tap does not count as a
                // separate tap.
                onClickPir();
                return true;
            }
        });
        detailGroup.setOnTouchListener((v, event) -> detailGestureDetector.onTouchEvent(event));

        noDisturbGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (distanceY > 0 && Math.tan(Math.toRadians(60)) <= Math.abs(1f * distanceY / distanceX)) {
                    dismiss();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onFastNoDisturbClick();
                return true;
            }
        });

        // Consumes every event, so the button keeps the whole gesture even though this detector
        // has no onDown override. Taps therefore reach onFastNoDisturbClick through
        // onSingleTapConfirmed rather than through the click listener set in initView.
        fastNoDisturbButton.setOnTouchListener((v, event) -> {
            noDisturbGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    @Override
    public void dismiss() {
        // Stops the pending auto-dismiss first, then drops the LiveData observer and bus
        // subscriptions, so nothing can call back into a closed dialog; EVENT_WINDOW_DISMISS is
        // handed to SharedHelpers before the window goes.
        rootLayout.removeCallbacks(autoDismissTask);
        if (removeNotifyObserver != null) {
            removeNotifyObserver.run();
            removeNotifyObserver = null;
        }
        RxBus.getDefault().unregister(this);
        androidx.viewpager.widget.SharedHelpers.postEvent(RxBus.getDefault(),
                "EVENT_WINDOW_DISMISS");
        drawerLayout.setOnTouchListener(null);
        // Exceptions from the base dismiss are logged and swallowed, so a late dismiss from the
        // bus or the timer does not propagate.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.e("PirDialog", e);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pir;
    }

    @Override
    public void initView() {
        // App-wide view model shared with other screens, not one scoped to this dialog.
        notifyViewModel = ViewModelUtils.getGlobal(MyApp.getInstance(), NotifyHandlerViewModel.class);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_pir_subtitle);
        cameraNameView = findViewById(R.id.tv_camera_name);
        timeView = findViewById(R.id.tv_pir_time);
        thumbImage = findViewById(R.id.iv_thumb);
        drawerLayout = findViewById(R.id.ll_drawer_layout);
        fastNoDisturbButton = findViewById(R.id.rl_fast_no_disturb_btn);
        pirInfoLayout = findViewById(R.id.rl_pir_info);
        detailGroup = findViewById(R.id.fl_detail_group);

        rootLayout = findViewById(R.id.ll_root);
        fastNoDisturbButton.setOnClickListener((View.OnClickListener) v -> onFastNoDisturbClick());
    }

    private void onFastNoDisturbClick() {
        // When the user opted out of the confirmation, do-not-disturb applies at once. Otherwise
        // GiveAMarkHelper's dialog is hidden and NotDisturb15MinDialog is shown; its right button
        // applies do-not-disturb and closes the confirmation.
        boolean notShowAgain = PreferenceStore.getInstance(getContext()).getBoolean("key_not_show_fast_close_not_distrub", false);
        if (notShowAgain) {
            setNotDisturbAndDismiss();
        } else {
            GiveAMarkHelper.INSTANCE.hideDialog();
            NotDisturb15MinDialog dialog = new NotDisturb15MinDialog(getContext());
            dialog.setOnRightClickListener((di, which) -> {
                setNotDisturbAndDismiss();
                di.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this dialog through the bus, then forwards back to the activity returned by
        // getTopActivityExceptActivityDialog, so back still acts on the screen underneath.
        RxBus.getDefault().post(new Object(), "EVENT_DISMISS_ACTIVITY_DIALOG");
        Activity at = Utils.getTopActivityExceptActivityDialog();
        if (null != at) {
            at.onBackPressed();
        }
    }

    @Override
    public void onGlobalLayout() {
        final View decorView = getWindow().getDecorView();
        // Removed first so the work below runs only for the first layout, not for the layout
        // changes it triggers.
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        pirInfoHeight = pirInfoLayout.getMeasuredHeight();
        int fastNoDisturbButtonMargin = ((LinearLayout.LayoutParams) fastNoDisturbButton.getLayoutParams()).topMargin;
        int fastNoDisturbButtonHeight = fastNoDisturbButton.getMeasuredHeight();
        int buttonHeghtTotal = fastNoDisturbButtonMargin + fastNoDisturbButtonHeight;

        //计算动画的初始高度和实际高度
        collapsedPadding = pirInfoHeight - buttonHeghtTotal;
        targetPaddingTop = pirInfoHeight;
        // Window height as if collapsed: measured height minus the current padding plus
        // collapsedPadding. E.g. pirInfoHeight 200, button 40 and margin 10 give collapsedPadding
        // 150; with decor 400 and padding 200, windowHeight is 350 and collapsedWindowHeight is
        // 400.
        windowHeight = decorView.getMeasuredHeight() - drawerLayout.getPaddingTop() + collapsedPadding;

        //窗口显示时，缩起另一个按钮，显示开启15分钟按钮的动画效果
        collapsedWindowHeight = windowHeight + buttonHeghtTotal;
        //初始padding

        drawerLayout.setPaddingRelative(drawerLayout.getPaddingLeft(), collapsedPadding,
                drawerLayout.getPaddingRight(), drawerLayout.getPaddingBottom());
        //初始高度
        setWindowHeight(windowHeight);

        //层裂开来动画
        ValueAnimator animator ;
        {
            // Captured so the update listener compares against the target in force when this
            // animation was built.
            final int targetPaddingTop = this.targetPaddingTop;
            final int oldPaddingTop = drawerLayout.getPaddingTop();
            // Opens the drawer from collapsedPadding to targetPaddingTop over 200 ms.
            animator = ValueAnimator.ofInt(oldPaddingTop, targetPaddingTop).setDuration(200);
            animator.addUpdateListener(animation -> applyDrawerAnimation(targetPaddingTop, animation));
        }
        animator.start();
    }

    /**
     * Rewrites only the height in the current attributes, keeping gravity, width and flags from
     * applyWindowStyle.
     */
    private void setWindowHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = height;
        window.setAttributes(attributes);
    }

    /**
     * Holds a remover for the latest observer only; dismiss runs it.
     */
    private <T> void observeUntilDismiss(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        removeNotifyObserver = () -> data.removeObserver(observer);
    }

    private void applyDrawerAnimation(int targetPaddingTop, ValueAnimator animation) {
        final int currentPaddingTop = (Integer) animation.getAnimatedValue();

        // The change since the last frame is broadcast for anything that tracks the drawer:
        // padding going from 150 to 170 posts 20.
        int step = currentPaddingTop - drawerLayout.getPaddingTop();
        RxBus.getDefault().post(Integer.valueOf(step), "EVENT_DRAWER_HEIGHT_CHANGED");

        drawerLayout.setPaddingRelative(drawerLayout.getPaddingLeft(), currentPaddingTop,
                drawerLayout.getPaddingRight(), drawerLayout.getPaddingBottom());

        // On the final frame of a run ending at collapsedPadding the window shrinks to
        // windowHeight. On the first frame of a run toward targetPaddingTop it grows to
        // collapsedWindowHeight so the opening drawer has room. Other frames leave the window size
        // alone.
        if (currentPaddingTop == collapsedPadding && animation.getAnimatedFraction() == 1f) {
            setWindowHeight(windowHeight);
        } else if (targetPaddingTop == this.targetPaddingTop && animation.getAnimatedFraction() == 0f) {
            setWindowHeight(collapsedWindowHeight);
        }
    }

    /**
     * Passes 11111001 to JumpUtils and posts the device serial under EVENT_AUTO_LIVEING_BY_PIR;
     * notifyBean and its device must be set.
     */
    private void startAutoLiving() {
        LogUtils.d("PirDialog", "startAutoLiving-- ");
        JumpUtils.toMainWithoutRecreate(11111001);
        RxBus.getDefault().post(notifyBean.getDevice().getSerialNumber(), "EVENT_AUTO_LIVEING_BY_PIR");
    }

    /**
     * Makes onClickPir act once per dialog, so repeated taps start at most one playback or fetch.
     */
    boolean pirHandled = false;

    private void onClickPir() {
        LogUtils.d("PirDialog", "onClickPir");
        GiveAMarkHelper.INSTANCE.hideDialog();

        if (pirHandled) {
            return;
        }
        pirHandled = true;

        // Only message types 1 and 2 react. With a video event the player opens directly;
        // otherwise the record is requested by trace id through the view model.
        if ((notifyBean.getMsgType() == 1) || (notifyBean.getMsgType() == 2)) {
            if (notifyBean.getVideoEvent() != null) {
                startPlayerActivity(notifyBean.getVideoEvent());
            } else {
                notifyViewModel.getSingleLibraryByLibraryId(notifyBean.getTraceId(), new Bundle());
            }
        }
    }

    private void startPlayerActivity(String videoEvent) {
        LogUtils.d("PirDialog", "startPlayerActivity-- videoEvent");
        // Launches only when a top activity is found, but EVENT_BACK_CLOUD is handed to
        // SharedHelpers either way.
        Activity activity = Utils.getTopActivityExceptActivityDialog();
        if (null != activity) {
            activity.startActivity(LibraryEventPlayActivity.buildPlayerIntent(getContext(), videoEvent));
        }
        androidx.viewpager.widget.SharedHelpers.postEvent(RxBus.getDefault(),
                "EVENT_BACK_CLOUD");
    }

    private NotifyBean notifyBean;

    public void updateUi() {
        // The auto-dismiss is armed before the views are filled; the resource value is the
        // postDelayed delay in milliseconds.
        int time = getContext().getResources().getInteger(R.integer.pir_auto_dismiss_time);
        rootLayout.postDelayed(autoDismissTask, time);
        String title = notifyBean.getContent();
        if (!StringUtils.isEmpty(title)) {
            LogUtils.d("PirDialog", notifyBean.getContent());
            // Splits at the first '(' so the bracketed tail becomes the subtitle: "Motion (front)"
            // gives title "Motion " and subtitle "(front)".
            if (title.contains("(")) {
                try {
                    String mainTitle = title.substring(0, title.indexOf("("));
                    String desc = title.substring(mainTitle.length(), title.length());
                    titleView.setText(mainTitle);
                    subtitleView.setText(desc);
                } catch (Exception e) {
                    titleView.setText(title);
                }
            } else {
                titleView.setText(title);
            }
        }
        //标题为空时上报
        if (TextUtils.isEmpty(notifyBean.getContent())) {
            // An empty content is reported to Bugsnag with the whole bean, but the dialog still
            // shows.
            Bugsnag.notify(new Throwable("pir dialog title is empty, notify bean=" + notifyBean.toString()));

        }
        cameraNameView.setText(notifyBean.getTitle());
        // The timestamp is in seconds and is scaled to milliseconds for the formatter.
        String time_friendly = DateLogUtils.formatHourMinuteSecondFriendly(notifyBean.getTimestamp() * 1000L, true, null);
        timeView.setText(time_friendly);
        String url = notifyBean.getLibrary().getImageUrl();
        Log.i("PirDialog", notifyBean.getLibrary().getImageUrl() + "@");

        // Shows the pir mipmap until the thumbnail loads; the transformation receives the bean's
        // magic-pix flag.
        Glide.with(getContext()).load(url)
                .transform(new MagicPixTransformation(notifyBean.isSupportMagicPix()))
                .placeholder(R.mipmap.pir).into(thumbImage);
    }

    @Override
    protected final void onStop() {
        // Calls onCleared on the shared notify view model each time the dialog stops.
        notifyViewModel.onCleared();
        super.onStop();
    }
}
