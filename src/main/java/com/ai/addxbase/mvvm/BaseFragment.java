/*
 * Supplies a common base for the app's fragments: it inflates the layout a subclass names, owns
 * one lazily built loading dialog, opens other activities and stacks fragment pages over the
 * activity's content view, and logs each lifecycle step. A visibility flag set in onHiddenChanged
 * decides which network and connection callbacks are passed down to child fragments of the same
 * base type. When a subclass supplies a status bar color, it is applied once the view exists and
 * reset to 0 when the view is destroyed.
 */
package com.ai.addxbase.mvvm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.StatusBarUtils;
import com.ai.addx.model.DeviceBean;
import com.base.resmodule.view.LoadingDialog;

import java.util.List;
import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    /**
     * Tag used for every log line here; getSimpleName is taken from the runtime class, so each
     * subclass logs under its own name.
     */
    public String logTag = getClass().getSimpleName();

    /**
     * Does nothing when the dialog was never built or is already hidden, so onDestroy can call it
     * unconditionally.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached to a context.
     */
    protected final void jumpToActivity(final Class<? extends Activity> clazz) {
        startActivity(new Intent(requireContext(), clazz));
    }

    /**
     * The receiving activity must read the device under DEVICE_BEAN and the flag under
     * SHOW_LIVE_CHAT, the keys written here.
     */
    public final void jumpToActivityWithDevice(final Class<? extends Activity> clazz, final DeviceBean deviceBean, final boolean showLiveChatFragement) {
        Intent intent = new Intent(requireContext(), clazz);
        intent.putExtra("DEVICE_BEAN", deviceBean);
        intent.putExtra("SHOW_LIVE_CHAT", showLiveChatFragement);
        LogUtils.d(logTag, "jumpToActivity------>" + showLiveChatFragement);
        startActivity(intent);
    }

    /**
     * Built on the first showLoading and reused afterwards, so repeated calls show the same dialog
     * instead of creating new ones.
     */
    private LoadingDialog loadingDialog;

    public final LoadingDialog showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Finds a page opened by jumpToPage, which tags each page with its class name. Returns null
     * when detached, when clazz is null, when no fragment has that tag, or when the tagged
     * fragment is not a T.
     */
    public <T extends BaseFragment> T getFragment(Class<T> clazz) {
        final FragmentActivity activity = getActivity();
        if (activity == null || clazz == null) {
            return null;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(clazz.getName());
        if (clazz.isInstance(fragment)) {
            return clazz.cast(fragment);
        }
        return null;
    }


    /**
     * Layout resource inflated in onCreateView; every concrete subclass must supply one.
     */
    protected abstract int getLayoutId();

    /**
     * Slides the new page in from the end edge over 200 ms; one Slide object serves as both the
     * enter and the exit transition.
     */
    public void jumpToPage(BaseFragment baseFragment) {
        final Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        slide.setDuration(200);
        jumpToPage(baseFragment, slide, slide);
    }

    public void jumpToPageFade(BaseFragment baseFragment) {
        final Fade fade = new Fade();
        fade.setDuration(200);
        jumpToPage(baseFragment, fade, fade);
    }

    /**
     * Adds rather than replaces, so the current page stays underneath. The class-name tag lets
     * getFragment find the page, and the same name labels the back stack entry so Back pops it.
     * requireNonNull throws when the fragment has no activity.
     */
    public void jumpToPage(BaseFragment baseFragment, Object enterTransition, Object exitTransition) {
        final FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        final String name = baseFragment.getClass().getName();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        baseFragment.setEnterTransition(enterTransition);
        baseFragment.setExitTransition(exitTransition);
        transaction.add(android.R.id.content, baseFragment, name);
        transaction.addToBackStack(name);
        // commitAllowingStateLoss still commits after the activity has saved its state, at the
        // cost that this transaction may be missing if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts false and changes only in onHiddenChanged, so a fragment that has never been hidden
     * or shown keeps it false.
     */
    private boolean pageVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.d(logTag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.d(logTag, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.d(logTag, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d(logTag, "onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(logTag, "onDestroy");
        // Closes the loading dialog so it does not outlive the fragment.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogUtils.d(logTag, "onDestroyView");
        // Resets the color set in onViewCreated, only for subclasses that set one; 0 is passed as
        // the new color.
        if (getStatusBarColor() != null) {
            StatusBarUtils.setStatusBarColor(requireActivity(), 0);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LogUtils.d(logTag, "onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d(logTag, "onHiddenChanged");

        super.onHiddenChanged(hidden);
        // Assignment inside the condition: pageVisible takes !hidden first, then the matching
        // callback runs; for example hidden=true stores false and calls onInvisible.
        if (pageVisible = !hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    /**
     * Unlike the three callbacks below, this forwards to child BaseFragments even when the page is
     * not visible, so every nested page hears of the loss.
     */
    public void onNetworkUnavailable() {
        final List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNetworkUnavailable();
            }
        }
    }

    /**
     * Returns at once while pageVisible is false, so hidden pages and their children skip the
     * event; otherwise it recurses through child BaseFragments.
     */
    public void onNetworkAvailable() {
        if (!pageVisible) {
            return;
        }
        final List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNetworkAvailable();
            }
        }
    }

    /**
     * Same visibility gate and recursion as onNetworkAvailable.
     */
    public void onMobileUse() {
        if (!pageVisible) {
            return;
        }
        final List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMobileUse();
            }
        }
    }

    /**
     * Same visibility gate and recursion as onNetworkAvailable.
     */
    public void onWifiUse() {
        if (!pageVisible) {
            return;
        }
        final List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onWifiUse();
            }
        }
    }


    @Override
    public void onPause() {
        LogUtils.d(logTag, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(logTag, "onResume");
        // isVisible is true when the fragment is added, not hidden and its view is attached to a
        // window, meaning a page already on screen is resuming. Otherwise a view that exists, has
        // no window token yet and is VISIBLE counts as a first appearance.
        if (isVisible()) {
            onVisibleFragmentResume();
        } else if (getView() != null && getView().getWindowToken() == null && getView().getVisibility() == View.VISIBLE) {
            onFirstVisibleResume();
        } else if (getView() != null && getView().getWindowToken() == null && getView().getVisibility() != View.VISIBLE) {
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.d(logTag, "onSaveInstanceState------");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        LogUtils.d(logTag, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtils.d(logTag, "onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtils.d(logTag, "onViewCreated " + getStatusBarColor());
        super.onViewCreated(view, savedInstanceState);
        // A null from getStatusBarColor leaves the status bar untouched.
        if (getStatusBarColor() != null) {
            LogUtils.d(logTag, "onViewCreated  LogUtils.d(TAG, \"onViewCreated\");");
            StatusBarUtils.setStatusBarColor(requireActivity(), getStatusBarColor());
        }
    }

    /**
     * Subclasses return a color to apply while their view exists; the default null skips both the
     * set in onViewCreated and the reset in onDestroyView.
     */
    protected Integer getStatusBarColor() {
        return null;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        LogUtils.d(logTag, "onViewStateRestored------");
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.d(logTag, "setUserVisibleHint" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * fragment在前台时，并且当前fragment可见时，回调。
     */
    protected void onVisibleFragmentResume() {
        LogUtils.d(logTag, "onVisibleFragmentResume");
    }

    /**
     * fragment在前台时，当前fragment的视图尚未附加到窗口且为可见状态时，回调。
     */
    protected void onFirstVisibleResume() {
        LogUtils.d(logTag, "onFirstAddVisiableResume");
    }

    /**
     * 当前fragment变为可见状态时，回调。
     */
    protected void onVisible() {
        LogUtils.d(logTag, "onVisible");
    }

    /**
     * 当前fragment变为不可见状态时，回调。
     */
    protected void onInvisible() {
        LogUtils.d(logTag, "onInvisible");
    }

    /**
     * @return true 当前回调的对象已经处理返回事件，activity直接消费，否则不消费
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    public void onBackground() {
        LogUtils.d(logTag, "test-----onBackground------");
    }

    public void onForeground() {
        LogUtils.d(logTag, "test-----onForeground------");
    }
}
