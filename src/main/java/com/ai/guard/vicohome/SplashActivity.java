package com.ai.guard.vicohome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.mine.account.LoginAndRegisterActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Launcher screen. After a short pause SplashObserver opens the guide on the first run, and
 * afterwards routes by login state.
 */
public class SplashActivity extends AppCompatActivity {
    /** How long the splash stays before routing. */
    private static final long SPLASH_DELAY_MS = 1000L;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = Observable.timer(SPLASH_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashObserver(this));
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Signed in: the home screen; signed out: login and register. The splash finishes either way.
     */
    public static void routeByLoginState(Activity activity) {
        Class<?> target = AccountManager.getInstance().isLogin() ? HomeActivity.class : LoginAndRegisterActivity.class;
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
