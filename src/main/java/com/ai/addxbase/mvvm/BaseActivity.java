/*
 * Common base for the app's screens. It wraps the base context with the saved locale, then
 * onCreate runs a fixed sequence: optional theme, status bar setup, content layout, the subclass
 * hooks initView, initData, initListener and addListeners, headset receiver registration, and
 * finally onAfterInit. onDestroy undoes the dialog, receiver, subscriptions and queued handler
 * work. Back presses go first to the topmost BaseFragment, and jumpToPage pushes fragments over
 * the content view. Some behavior is switched by comparing this screen's class chain against fixed
 * class names.
 */
package com.ai.addxbase.mvvm;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.belvovia.common.utils.FragmentUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.StatusBarUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.R;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.LanguageUtils;
import com.base.resmodule.view.LoadingDialog;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements HeadsetCallbacks.HeadsetListener, View.OnClickListener {
    /**
     * Set to this in onCreate; before that getActivity returns null, and jumpToPage depends on it.
     */
    private BaseActivity activity;
    /**
     * True between onStart and onStop; read through isStarted.
     */
    private boolean started = false;
    public Handler baseMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared in onDestroy, so subscriptions added here end with the screen.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Adds the hex identity hash to the class name so two live instances of one screen log
     * separately.
     */
    public String logTag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    /** Plain class name, the log tag subclasses use. */
    public String TAG = getClass().getSimpleName();
    private BaseActivity context;
    private HeadsetPlugReceiver headsetReceiver;
    private LoadingDialog loadingDialog;
    private boolean dialogActivity;

    public BaseActivity() {
    }

    /**
     * Passes the layout to AppCompatActivity, which sets it as content during super.onCreate. Such
     * subclasses should keep getLayoutId at 0, or onCreate sets content a second time.
     */
    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void attachBaseContext(Context newBase) {
        // This method is final, so every screen attaches through LanguageUtils' locale context and
        // subclasses cannot skip it.
        super.attachBaseContext(LanguageUtils.getLocaleContext(newBase, LanguageUtils.getSupportLocalBySaveLocal()));
    }

    public void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        // Skips when the dialog is absent or hidden or the activity is destroyed, so calls that
        // arrive after teardown do nothing.
        if (dialog != null && dialog.isShowing() && !isDestroyed()) {
            this.loadingDialog.dismiss();
        }
    }

    protected final void startActivityWithDevice(Class<? extends Activity> deviceClass, DeviceBean deviceBean) {
        Intent intent = new Intent(this, deviceClass);
        // Receiving screens must read the bean under this same key.
        intent.putExtra("DEVICE_BEAN", deviceBean);
        startActivity(intent);
    }

    protected final void hideSoftInput() {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard is hidden whichever view holds focus.
        in.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void onAfterInit() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    public BaseActivity getActivity() {
        return this.activity;
    }

    public Handler getBaseMainHandler() {
        return this.baseMainHandler;
    }

    public Context getContext() {
        return this.context;
    }

    public void headsetConnected() {
    }

    public void headsetDisConnected() {
    }

    protected void initListener() {
    }

    /**
     * Listener hook that some screens override instead of initListener; runs right after it.
     */
    protected void addListeners() {
    }

    protected boolean isConnResultScreen() {
        return isScreenOf("com.ai.addxbind.devicebind.ui.ConnResultActivity");
    }

    public boolean isDialogActivity() {
        return this.dialogActivity;
    }

    public boolean isShowingLoadingDialog() {
        return this.loadingDialog != null && this.loadingDialog.isShowing();
    }

    public boolean isStarted() {
        return this.started;
    }

    public void jumpToPage(BaseFragment f) {
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        slide.setDuration(200L);
        // One Slide object, from the end edge over 200 ms, serves as both the enter and the exit
        // transition.
        jumpToPage(f, slide, slide);
    }

    public void jumpToPageFade(BaseFragment f) {
        Fade fade = new Fade();
        fade.setDuration(200L);
        jumpToPage(f, fade, fade);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        Fragment topFragment = FragmentUtils.INSTANCE.getCurrentTopFragment(getSupportFragmentManager());
        // The default back action runs only if the top fragment is not a BaseFragment or declines
        // by returning false.
        if (!(topFragment instanceof BaseFragment) || !((BaseFragment) topFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.d(this.logTag, "onCreate");
        this.activity = this;
        this.context = this;
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        if (BaseSdk.getInstance().getEnableSetActivitytyle()) {
            setTheme(R.style.com_a4x_activity_theme);
        }
        setupStatusBar(savedInstanceState);
        // Zero means no layout is set here, and the screen sets its content itself, for example
        // through the int constructor.
        if (getLayoutId2() != 0) {
            setContentView(getLayoutId2());
        }
        // Hooks run in this order after the content view exists, so initView can find views and
        // listeners can attach to them.
        initView();
        initData();
        initListener();
        addListeners();
        this.headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(this.headsetReceiver, intentFilter);
        onAfterInit();
    }

    @Override
    protected void onDestroy() {
        LogUtils.d(this.logTag, "onDestroy");
        super.onDestroy();
        if (isShowingLoadingDialog()) {
            this.loadingDialog.dismiss();
        }
        unregisterReceiver(this.headsetReceiver);
        this.subscriptions.clear();
        // Passing null removes every pending runnable and message on this handler, so delayed work
        // posted through baseMainHandler cannot run after destruction.
        this.baseMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment topFragment = FragmentUtils.INSTANCE.getCurrentTopFragment(getSupportFragmentManager());
            if (topFragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) topFragment;
                if (baseFragment.onBackPressed()) {
                    return true;
                }
            }
            // On the payment-free screen, or a subclass of it, the back key is swallowed once no
            // fragment has consumed it.
            if (isPaymentFreeScreen()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        LogUtils.d(this.logTag, "onPause");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        LogUtils.d(this.logTag, "onRestart");
        super.onRestart();
    }

    @Override
    protected final void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.d(this.logTag, "onRestoreInstanceState----");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        LogUtils.d(this.logTag, "onResume");
        super.onResume();
        LanguageUtils.checkDefaultLocalLocale(this, true, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils.d(this.logTag, "onSaveInstanceState----");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        this.started = true;
        LogUtils.d(this.logTag, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        this.started = false;
        LogUtils.d(this.logTag, "onStop");
        super.onStop();
    }

    public void onMobileUse() {
    }

    public void onNetworkAvailable() {
    }

    public void onNetworkUnavailable() {
    }

    public void onWifiUse() {
    }

    protected void setupStatusBar(@Nullable Bundle savedInstanceState) {
        if (isConnResultScreen()) {
            // Only the connection-result screen draws under a translucent status bar.
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
            StatusBarUtils.setTranslucentStatus(this);
        }
        // When dark status bar icons cannot be set, a fixed status bar color is applied instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 1426063360);
        }
    }

    public void setDialogActivity(boolean dialogActivity) {
        this.dialogActivity = dialogActivity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    protected boolean isPaymentFreeScreen() {
        return isScreenOf("com.payment.activity.PaymentFreeActivity");
    }

    /**
     * instanceof by class name, so this base class does not depend on the screens it tests for.
     */
    protected final boolean isScreenOf(String className) {
        // Walks up to Object, whose superclass is null; for example, a subclass of
        // PaymentFreeActivity matches on the second step.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public final void launchActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The layout set in onCreate. Screens override either this or getLayoutId; by default it is
     * getLayoutId().
     */
    @LayoutRes
    protected int getLayoutId2() {
        return getLayoutId();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pins fontScale to 1 so the system font-size setting does not resize text. A scale of 1.3
        // is reset to 1.0 and the resources are updated in place, on every call that finds the
        // scale changed.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected boolean canCancelLoading() {
        // Returns false only for the named analysis screen and its subclasses.
        return !isScreenOf("com.a4x.a4xvideoanalysis.AiBirdAnalysisActivity");
    }

    public LoadingDialog showLoadingDialog() {
        // Created once and reused; cancelability is read only at creation, so a later change in
        // canCancelLoading has no effect on it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.setCancelable(canCancelLoading());
        }
        this.loadingDialog.show();
        return this.loadingDialog;
    }

    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public void jumpToPage(BaseFragment f, Object enterTransition, Object exitTransition) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        f.setEnterTransition(enterTransition);
        f.setExitTransition(exitTransition);
        // Uses add rather than replace, so the previous content stays beneath; the class name
        // serves as both tag and back-stack name, so back pops this page.
        ft.add(android.R.id.content, f, f.getClass().getName());
        ft.addToBackStack(f.getClass().getName());
        // Allows the commit after state is saved without an exception, at the cost that this
        // transaction can be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    final class HeadsetPlugReceiver extends BroadcastReceiver {
        HeadsetPlugReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                Log.d(BaseActivity.this.logTag, "HeadsetPlugReceiver----------");
                // A state of 0 calls headsetDisConnected and 1 calls headsetConnected; other
                // values, and intents lacking the extra, do nothing.
                if (intent.getIntExtra("state", 0) == 0) {
                    BaseActivity.this.headsetDisConnected();
                } else if (intent.getIntExtra("state", 0) == 1) {
                    BaseActivity.this.headsetConnected();
                }
            }
        }
    }
}
