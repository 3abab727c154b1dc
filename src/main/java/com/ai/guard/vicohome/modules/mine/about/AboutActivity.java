package com.ai.guard.vicohome.modules.mine.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BoundResultCallback;
import androidx.lifecycle.Observer;

import com.payment.activity.ExchangeActivity;
import com.belvovia.common.utils.DrawableUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addxbase.addxmonitor.LogUploadManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.mvvm.WebViewActivity;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.modules.mine.PermissionManagerActivity;
import com.ai.guard.vicohome.modules.mine.account.AppConfigViewModel;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.weiget.dialog.AppUpdateDialog;
import com.mb.eooeies.R;

import about.AboutActionRunnable;
import about.AboutClickListener;

import app.prefs.AppPrefs;

import app.util.AppUrlManager;
import util.ToastUtils;

import app.cache.CacheStore2;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseToolBarActivity {
    public static final int defaultState = 0;
    private TextView appVersionNameText;
    private View clearCacheLayout;
    private View termOfUseLayout;
    private View privacyLayout;
    private RelativeLayout checkUpdateLayout;
    private ImageView redPointer;
    private ImageView iconImage;

    private View exchangeCodeLayout;
    private View changeAccountEnvLayout;
    TextView cacheSizeText;
    ProgressBar loadingBar;

    /**
     * Tap counters for the three hidden toggles; each rises in onClick and goes back to 0 in its
     * toggle method.
     */
    private int iconTapCount;
    private int appEnvTapCount;
    private int versionTapCount;
    private TextView appEnvText;

    /**
     * The running cache-size load, kept so that a newer load or onDestroy can unsubscribe it; only
     * one is held at a time.
     */
    private Subscription loadSubscription;

    /**
     * Each task is posted 2000 ms after the first tap on its view, and the matching toggle method
     * removes it from that view when it runs.
     */
    private AboutActionRunnable resetAppEnvTapsTask = new AboutActionRunnable(this, 0),
            resetVersionTapsTask = new AboutActionRunnable(this, 1),
            resetIconTapsTask = new AboutActionRunnable(this, 2);

    private AppConfigViewModel appConfigViewModel;
    private TextView copyrightText;
    private TextView icpText;

    /**
     * Hides the size text and shows the spinner, then cancels any load still running so that two
     * results can't arrive out of order. It starts a new load on the io scheduler and delivers the
     * result on the main thread, storing the subscription so that onDestroy can cancel it.
     */
    static void calculateCacheSize(AboutActivity activity) {
        activity.cacheSizeText.setVisibility(View.INVISIBLE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        if (activity.loadSubscription != null) {
            activity.loadSubscription.unsubscribe();
        }
        activity.loadSubscription = Observable.create(new ClearCacheOnSubscribe(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeSubscriberAlt(activity));
    }

    /**
     * Cancels the pending reset task, flips the delete-device flag only when appEnvTapCount has
     * reached 5, and always zeroes the counter. The toast reports the new state: a stored true
     * (hidden) becomes false and shows Open.
     */
    private void toggleDeleteDeviceFunction() {
        this.appEnvText.removeCallbacks(this.resetAppEnvTapsTask);
        if (appEnvTapCount >= 5) {
            boolean hideDeleteDeviceFuntion = AppPrefs.getInstance(this).shouldHideDeleteDeviceFuntion();
            AppPrefs.getInstance(this).setHideDeleteDeviceFuntion(!hideDeleteDeviceFuntion);
            if (hideDeleteDeviceFuntion) {
                ToastUtils.showShort("Open Delete Device Function");
            } else {
                ToastUtils.showShort("Close Delete Device Function");
            }
        }
        appEnvTapCount = 0;
    }

    /**
     * Same pattern for the live-debug flag: a stored false becomes true and shows Open, and a
     * stored true shows Close.
     */
    private void toggleLiveDebug() {
        this.appVersionNameText.removeCallbacks(this.resetVersionTapsTask);
        if (versionTapCount >= 5) {
            boolean liveDebugStatus = AppPrefs.getInstance(this).getLiveDebugStatus();
            AppPrefs.getInstance(this).setLiveDebugStatus(!liveDebugStatus);
            if (liveDebugStatus) {
                ToastUtils.showShort("Close Live Debug Info");
            } else {
                ToastUtils.showShort("Open Live Debug Info");
            }
        }
        versionTapCount = 0;
    }

    /**
     * Same pattern for the skip-OTA flag; the toast names the state after the flip.
     */
    private void toggleSkipOtaPage() {
        this.iconImage.removeCallbacks(this.resetIconTapsTask);
        if (iconTapCount >= 5) {
            boolean shouldSkipBindOtaPage = AppPrefs.getInstance(this).shouldSkipBindOtaPage();
            AppPrefs.getInstance(this).setSkipBindOtaPage(!shouldSkipBindOtaPage);
            if (shouldSkipBindOtaPage) {
                ToastUtils.showShort("Close Skip OTA Page");
            } else {
                ToastUtils.showShort("Open Skip OTA Page");
            }
        }
        iconTapCount = 0;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_about;
    }

    @Override
    protected final void initListener() {
        this.checkUpdateLayout.setOnClickListener(this);
        this.clearCacheLayout.setOnClickListener(this);
        this.privacyLayout.setOnClickListener(this);
        this.exchangeCodeLayout.setOnClickListener(this);
        this.termOfUseLayout.setOnClickListener(this);
        findViewById(R.id.rl_permission).setOnClickListener(this);
        findViewById(R.id.rl_upload_log).setOnClickListener(this);
        // The loading dialog is shown only while the state is LOADING and dismissed for every
        // other state, including ERROR and NET_ERROR.
        this.appConfigViewModel.appVersionResult.observe(this, new Observer<Pair<RxViewModel.State, GetLastAppResponse>>() {
            @Override
            public void onChanged(Pair<RxViewModel.State, GetLastAppResponse> pair) {
                RxViewModel.State state = pair.first;
                GetLastAppResponse appResponse = pair.second;
                if (state != RxViewModel.State.LOADING) {
                    AboutActivity.this.dismissLoadingDialog();
                } else {
                    AboutActivity.this.showLoadingDialog();
                }
                if (state == RxViewModel.State.ERROR) {
                    ToastUtils.showShort(R.string.other_error_with_code);
                } else if (state == RxViewModel.State.NET_ERROR) {
                    ToastUtils.showShort(R.string.network_low);
                } else if (state == RxViewModel.State.SUCCESS) {
                    // On SUCCESS the response is used without a null check. The update dialog
                    // opens only when data exists and the installed code is lower than apkId, e.g.
                    // 120 < 125; equal codes or missing data give the up-to-date toast.
                    GetLastAppResponse.DataBean dataBean = appResponse.getData();
                    if (dataBean != null && AppRegionUtils.getAppVersionCode() < dataBean.getApkId()) {
                        AppUpdateDialog.showAppUpdateDialog(AboutActivity.this, dataBean, null);
                    } else {
                        ToastUtils.showShort(R.string.app_is_update_to_date);
                    }
                }
            }
        });
    }

    @Override
    protected final void initData() {
        AppConfigViewModel appConfigViewModel = ViewModelUtils.get(AppConfigViewModel.class, this);
        this.appConfigViewModel = appConfigViewModel;

        this.appVersionNameText = findViewById(R.id.tv_app_version_name);
        String testEnv = AddxNetPrefs.getInstance(this).getTestEnv();
        // A non-empty test environment name is added as a third bracketed part of the version
        // label; otherwise the label holds only the version name and the fixed tag.
        if (!testEnv.isEmpty())
            this.appVersionNameText.setText(String.format("V %s(%s)(%s)", AppRegionUtils.getAppVersionName(), "7c3e31", testEnv));
        else
            this.appVersionNameText.setText(String.format("V %s(%s)", AppRegionUtils.getAppVersionName(), "7c3e31"));
        this.appVersionNameText.setOnClickListener(this);
        this.checkUpdateLayout = findViewById(R.id.rl_check_update);
        this.clearCacheLayout = findViewById(R.id.rl_clear_cache);
        this.privacyLayout = findViewById(R.id.rl_privacy);
        this.termOfUseLayout = findViewById(R.id.rl_term_of_us);
        ProgressBar progressBar = findViewById(R.id.pb_loading);
        this.loadingBar = progressBar;
        // Tints the spinner's indeterminate drawable with the theme colour.
        progressBar.setIndeterminateDrawable(DrawableUtils.tintDrawable(progressBar.getIndeterminateDrawable(), getResources().getColor(R.color.theme_color)));

        this.cacheSizeText = findViewById(R.id.tv_cache_size);
        this.exchangeCodeLayout = findViewById(R.id.cs_exchange_code);
        this.redPointer = findViewById(R.id.iv_red_pointer);
        // The red dot starts hidden, and onResume decides whether to show it.
        this.redPointer.setVisibility(View.INVISIBLE);
        this.iconImage = findViewById(R.id.iv_icon);

        this.appEnvText = findViewById(R.id.tv_app_env);
        this.appEnvText.setOnClickListener(this);
        this.copyrightText = findViewById(R.id.tv_copyright);
        this.icpText = findViewById(R.id.tv_icp);
        this.iconImage.setOnClickListener(this);
        this.iconImage.setImageBitmap(AppRegionUtils.getBitmap(this));

        this.changeAccountEnvLayout = findViewById(R.id.change_account_env);
        // The account-environment row is hidden but still gets a click listener.
        this.changeAccountEnvLayout.setVisibility(View.GONE);
        this.changeAccountEnvLayout.setOnClickListener(new AboutClickListener(this, 0));

        this.cacheSizeText.setVisibility(View.INVISIBLE);
        this.loadingBar.setVisibility(View.VISIBLE);
        // The first cache-size load uses a different source and subscriber than
        // calculateCacheSize. It is kept in loadSubscription so that a later calculateCacheSize or
        // onDestroy can cancel it.
        this.loadSubscription = Observable.create(new CacheSizeOnSubscribe()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeSubscriber(this));

        this.copyrightText.setText(getString(R.string.copyright_android));

        // getIdentifier returns 0 when the package has no string named icp; the ICP text then
        // keeps its layout state and gets no listener.
        int icpTextId = getResources().getIdentifier("icp", "string", getPackageName());
        if (icpTextId != 0) {
            icpText.setVisibility(View.VISIBLE);
            icpText.setText(getString(icpTextId));
            icpText.setOnClickListener(new AboutClickListener(this, 1));
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.about, "EOOEIES");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.rl_check_update) {  //检查更新
            // check version code
            appConfigViewModel.checkAppNewVersion();
        } else if (resId == R.id.rl_clear_cache) { //清楚缓存
            // The cache is cleared only through the confirm button; the left button just dismisses
            // the dialog.
            CommonCornerDialog commonDialog = new CommonCornerDialog(getContext());
            commonDialog.setTitleText(R.string.sure_to_clear_cache);
            commonDialog.setLeftText(R.string.cancel);
            commonDialog.setRightText(R.string.confirm);
            commonDialog.setMessage(R.string.clear_cache_des);
            commonDialog.setLeftClickListener(new DismissDialogListener(commonDialog));
            commonDialog.setRightClickListener(new ConfirmClearListener(this, commonDialog));
            commonDialog.show();
        } else if (resId == R.id.rl_term_of_us) { //用户协议
            WebViewActivity.start(this, AppUrlManager.getInstance().getTermsOfUse(), getString(R.string.user_agreement));
        } else if (resId == R.id.rl_privacy) { //隐私协议
            WebViewActivity.start(this, AppUrlManager.getInstance().getPrivacyPolicy(), getString(R.string.privacy_policy));
        } else if (resId == R.id.iv_icon) { //app 图标
            // The first tap schedules the reset task for 2000 ms later, taps two to four only
            // count, and the fifth tap calls the toggle. The toggle cancels the task and zeroes
            // the count, so five quick taps flip the flag once.
            iconTapCount++;
            if (iconTapCount == 1) {
                this.iconImage.postDelayed(this.resetIconTapsTask, 2000);
            } else if (iconTapCount >= 5) {
                this.toggleSkipOtaPage();
            }
        } else if (resId == R.id.tv_app_env) {
            // Same five-tap scheme on the environment label, toggling the delete-device flag.
            appEnvTapCount++;
            if (appEnvTapCount == 1) {
                this.appEnvText.postDelayed(this.resetAppEnvTapsTask, 2000);
            } else if (appEnvTapCount >= 5) {
                this.toggleDeleteDeviceFunction();
            }
        } else if (resId == R.id.tv_app_version_name) {
            // Same five-tap scheme on the version label, toggling live debug info.
            versionTapCount++;
            if (versionTapCount == 1) {
                this.appVersionNameText.postDelayed(this.resetVersionTapsTask, 2000);
            } else if (versionTapCount >= 5) {
                this.toggleLiveDebug();
            }
        } else if (resId == R.id.rl_permission) {
            startActivity(new Intent(this, PermissionManagerActivity.class));
        } else if (resId == R.id.rl_upload_log) {
            //  LogUploadManager上传日志
            showLoadingDialog();
            LogUploadManager.getInstance(this).uploadAllLog(new BoundResultCallback(this, 13));
        } else if (resId == R.id.cs_exchange_code) {
            startActivity(new Intent(this, ExchangeActivity.class));
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Cancels a cache-size load still running so that no result is delivered after the
        // activity is destroyed.
        if (this.loadSubscription != null) {
            this.loadSubscription.unsubscribe();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Reads the latest version saved in CacheStore2; when none is saved, the red dot keeps its
        // current visibility. The cast assumes the stored object is a DataBean.
        Object serializable = CacheStore2.getInstance(true).getSerializable("CACHE_APP_LAST_VERSION");
        if (serializable == null) {
            return;
        }
        GetLastAppResponse.DataBean appVersion = (GetLastAppResponse.DataBean) serializable;
        // The dot shows only when the cached apkId is above the installed code, e.g. 125 > 120;
        // equal codes hide it.
        if (appVersion.getApkId() > AppRegionUtils.getAppVersionCode()) {
            this.redPointer.setVisibility(View.VISIBLE);
        } else {
            this.redPointer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public entry points to the private toggles. Each still flips its flag only when its counter
     * is at 5 or more; otherwise it just cancels the reset task and zeroes the counter.
     */
    public static void triggerLiveDebugToggle(AboutActivity activity){
        activity.toggleLiveDebug();
    }

    public static  void triggerDeleteDeviceToggle(AboutActivity activity){
        activity.toggleDeleteDeviceFunction();
    }

    public static void  triggerSkipOtaToggle(AboutActivity activity){
        activity.toggleSkipOtaPage();
    }
}
