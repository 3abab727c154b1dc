/*
 * Runs one page step that asks the user for a set of runtime permissions and finishes as Skipped
 * when every one is already held. Otherwise it sends the request through permissionHelper, and the
 * result comes back through the nested PermissionResultCallback. With callbackOnly set, the step
 * finishes directly as Success or Failed. Without it, handlePermissionResults either passes the
 * list to listener or shows a dialog whose confirm and cancel runnables are built around this
 * step. Every request writes a preference flag, so later callbackOnly runs with no rationale hint
 * show the dialog before requesting again.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.DeferredStepRunnable;
import androidx.fragment.app.OperationRunnable;
import androidx.fragment.app.BoundResultCallback;

import com.a4x.a4xvideoanalysis.ClickDispatcher;
import com.belvovia.common.BindState2;
import com.belvovia.common.steps.PageStep;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PrefsHelper;
import com.ai.addxbase.CommandRunnable;

import app.download.TaskDispatcher;

import util.PermissionUtil;

import dialog.PermissionDialogHelper;

import java.util.ArrayList;
import java.util.List;

public final
class PermissionPageStep extends PageStep {
    /**
     * 这是一个静态内部类，封装了权限请求结果的回调处理逻辑。
     * 它持有外部类实例来访问 `PermissionPageStep` 的成员和方法。
     */
    private static final
    class PermissionResultCallback implements BindState2.ResultCallback {
        // 持有一个对 PermissionPageStep 实例的引用，用于回调处理
        private PermissionPageStep step;

        // 构造函数，用于初始化 PermissionResultCallback 实例
        PermissionResultCallback(PermissionPageStep step) {
            this.step = step;
        }

        // 实现 ResultCallback 接口中的 onCallback 方法，处理权限请求的结果
        @Override
        public void onCallback(@NonNull List<BindState2.AppTrack> infoList) {
            // 检查当前是否需要仅回调模式
            if (!this.step.callbackOnly) {
                // 如果不是仅回调模式，直接处理权限结果
                this.step.handlePermissionResults(infoList);
            } else {
                // 如果是仅回调模式，根据所有权限是否均被授予来设置最终结果
                boolean allGranted = PermissionUtil.isPermissionsAllGranted(infoList);
                // In callbackOnly mode the step finishes here, with no dialog and no listener; for
                // example, one of two permissions denied gives Failed.
                final PageStep.PageStepResult result = allGranted ?
                        PageStep.PageStepResult.Success : PageStep.PageStepResult.Failed;
                this.step.finish(result);
            }
        }
    }

    /**
     * Assigned only in execute's non-callbackOnly branch, so in callbackOnly mode it stays null
     * and each null check below skips the call.
     */
    private BoundResultCallback listener;
    private Activity activity;
    private BindState2 permissionHelper;
    private CharSequence rationaleMessage;
    private CharSequence settingsMessage;
    private CharSequence titleMessage;
    private int guideIconRes;
    private int guideDescRes;
    /**
     * Null or empty makes execute finish as Skipped, because buildPermissionInfos then returns
     * null and a null list counts as all granted.
     */
    private String[] requestedPermissions;
    /**
     * Backed by the preferences file named "addx"; it holds the "storge_permisssion" flag that
     * requestPermissionsNow sets to 1.
     */
    private PrefsHelper preferences;

    // 是否显示指南图的背景，默认值为true
    private boolean showGuideImageBg = true;
    // 是否显示指南描述组件，默认值为true
    private boolean guideDescVisible = true;
    // 是否为仅回调应用，默认值为false
    private Boolean callbackOnly = false;

    /**
     * Both messages start as empty text so showRationaleDialog can call toString on them before
     * any setter runs; titleMessage gets no such default.
     */
    public
    PermissionPageStep(Activity activity) {
        this.activity = activity;
        permissionHelper = BindState2.newInstance(activity);
        this.rationaleMessage = "";
        this.settingsMessage = "";
        this.preferences = new PrefsHelper(this.activity, "addx");
    }

    /**
     * Copies each track's permissionName in list order, so two tracks give a two-element array in
     * the same order; a null or empty list gives a zero-length array.
     */
    private static
    String[] extractPermissionNames(List<BindState2.AppTrack> list) {
        final int capacity;
        String[] out = new String[0];

        // 检查列表是否为空
        if (null == list || 0 == (capacity = list.size()))
            return out;

        // 分配一个适当大小的字符串数组来存储权限名称
        out = new String[capacity];
        for (int i = 0; i < capacity; ++i) {
            // 对于列表中的每个权限信息对象
            final BindState2.AppTrack track = list.get(i);
            // 将其 permissionName 赋值给输出数组的对应位置
            out[i] = track.permissionName;
        }

        // 返回包含所有权限名称字符串的数组
        return out;
    }

    /**
     * @param track 该参数为权限请求的结果，包含了权限的名称、授权状态以及是否需要显示权限请求的理由等信息
     * */
    public static
    void notifyCallback(PermissionPageStep pageStep,
                        List<BindState2.AppTrack> track) {
        // Does nothing when listener was never assigned, which is the case in callbackOnly mode.
        final BoundResultCallback listener = pageStep.listener;
        if (null != listener)
            listener.onCallback(track);
    }

    /**
     * @param infoList 该参数为权限请求的结果，包含了权限的名称、授权状态以及是否需要显示权限请求的理由等信息
     * */
    public static
    void onRequestResult(PermissionPageStep step,
                         List<BindState2.AppTrack> infoList) {
        // Keeps only the names from infoList and re-reads granted and rationale state from the
        // activity. An empty list becomes null, which handlePermissionResults treats as all
        // granted and passes to listener.
        final String[] names = extractPermissionNames(infoList);
        final List<BindState2.AppTrack> infos
                = step.buildPermissionInfos(names);
        step.handlePermissionResults(infos);
    }

    /**
     * @param track 该参数为权限请求的结果，包含了权限的名称、授权状态以及是否需要显示权限请求的理由等信息
     * */
    public static
    void onSettingsReturned(PermissionPageStep pageStep,
                            List<BindState2.AppTrack> track) {
        // Decides from the granted flags inside track as given, without re-checking the system; a
        // null or empty list counts as all granted and finishes as Success.
        PageStepResult finalResult =
                PermissionUtil.isPermissionsAllGranted(track) ?
                    PageStep.PageStepResult.Success :
                    PageStep.PageStepResult.Failed;

        pageStep.finish(finalResult);
    }

    /**
     * 构建权限信息列表
     *
     * @param permissionNames 权限名称数组
     * @return 如果权限名称数组为空，则返回null；否则，返回一个包含权限信息对象的ArrayList
     */
    private
    ArrayList buildPermissionInfos(String[] permissionNames) {
        // Returning null instead of an empty list matters, because isPermissionsAllGranted(List)
        // treats null as all granted.
        if (null == permissionNames || 0 == permissionNames.length)
            return null;

        ArrayList permissions = new ArrayList();
        final int capacity = permissionNames.length;
        for (int i = 0; i < capacity; ++i) {
            String name = permissionNames[i];
            BindState2.AppTrack permission = new BindState2.AppTrack();
            permission.permissionName = name;
            // Each entry is a snapshot taken when this runs: granted comes from
            // checkSelfPermission and showRationale from the activity.
            permission.granted = this.isGranted(name);
            permission.showRationale = this.shouldShowRationale(name);
            permissions.add(permission);
        }

        return permissions;
    }

    // 执行权限请求步骤
    @Override
    protected final
    void execute() {
        // When every permission is already held, nothing is requested and no dialog is shown.
        ArrayList permissions = buildPermissionInfos(this.requestedPermissions);

        // 检查所有请求的权限是否已授予
        if (isPermissionsAllGranted(permissions))
            this.finish(PageStep.PageStepResult.Skipped);
        else
            if (this.callbackOnly) {
                // 检查是否需要显示权限请求的 rationale（理由）
                Boolean showRationale = false;
                // Stops at the first permission for which the activity reports a rationale; if
                // none does, showRationale is false after the loop.
                String[] arrayOfPermission = this.requestedPermissions;
                for (String name : arrayOfPermission) {
                    showRationale = shouldShowRationale(name);
                    if (showRationale)
                        break;
                }

                // 如果需要显示 rationale，则直接请求权限
                if (showRationale)
                    this.requestPermissionsNow(this.requestedPermissions);
                else {
                    // 检查是否已经请求过存储权限
                    int storgePermission = preferences.getInt("storge_permisssion");
                    // The flag is 1 once requestPermissionsNow has run, so a repeat run with no
                    // rationale hint shows the dialog first, using rationaleMessage because true
                    // is passed. Any other value sends the request straight out.
                    if (storgePermission == 1) {
                        // 显示自定义的权限请求对话框
                        showRationaleDialog(true, new OperationRunnable(this, 12), new CommandRunnable(1));

                    } else {
                        // 如果没有请求过存储权限，则请求权限
                        this.requestPermissionsNow(requestedPermissions);
                    }
                }
            } else {
                // 非仅回调模式：设置权限结果的回调，并直接请求权限
                this.listener = new BoundResultCallback(this, 6);
                // listener is assigned just above, before the request starts, so the result path
                // can reach it.
                this.requestPermissionsNow(this.requestedPermissions);
            }
    }

    @Override
    public String getName() {
        return "Permission";
    }

    public
    PermissionPageStep setGuideDesc(@StringRes int desc) {
        this.guideDescRes = desc;
        return this;
    }

    // 设置指南描述是否可见
    public
    PermissionPageStep setGuideDescVisible(boolean visible) {
        guideDescVisible = visible;
        return this;
    }

    // 设置指南图标的资源ID
    public
    PermissionPageStep setGuideIcon(@DrawableRes int resId) {
        this.guideIconRes = resId;
        return this;
    }

    // 设置要请求的权限数组
    public
    PermissionPageStep setRequestedPermissions(@NonNull String[] permissions) {
        // Stores the caller's array reference; execute and the callbackOnly loop read it later.
        this.requestedPermissions = permissions;
        return this;
    }

    // 设置是否显示指南图的背景
    public
    PermissionPageStep setShowGuideImageBg(boolean showBg) {
        showGuideImageBg = showBg;
        return this;
    }

    /**
     * Turns on callbackOnly mode: no listener is created, and the result callback finishes the
     * step directly instead of calling handlePermissionResults.
     */
    public
    PermissionPageStep setmNxp() {
        this.callbackOnly = true;
        return this;
    }

    /**
     * 记录已请求过权限，并发起权限请求
     */
    private
    void requestPermissionsNow(String[] permissions) {
        LogUtils.d("PageStep", "doRequestPermissions");

        // Written before the request is sent, so the flag is set whatever the user then answers.
        preferences.setInt("storge_permisssion", 1);
        this.permissionHelper.requestPermissionsForResult(
                permissions,
                new PermissionPageStep.PermissionResultCallback(this)
        );
    }

    /**
     * 处理权限请求结果。
     *
     * @param infoList 包含权限信息的列表。
     */
    private
    void handlePermissionResults(List<BindState2.AppTrack> infoList) {
        // 如果列表中的权限全部都授予了，检查是否需要调用监听器回调
        if (PermissionUtil.isPermissionsAllGranted(infoList)) {
            // When all are granted, no dialog appears and the step is not finished here; only
            // listener, if set, gets the list.
            final BoundResultCallback listener_ = this.listener;
            if (null != listener_)
                listener_.onCallback(infoList);

        } else {
            // 如果列表中的权限没有全部授予，检查是否有权限需要解释为什么需要它
            boolean hasShowRationale = false;
            // Only a denied permission with the rationale hint counts. For example, a permission
            // that is denied with hint false leaves hasShowRationale false, and the dialog then
            // shows settingsMessage.
            for (BindState2.AppTrack info : infoList) {
                if (!info.granted &&
                    info.showRationale) {
                    hasShowRationale = true;
                    break;
                }
            }
            // 显示一个对话框，向用户请求所需权限的理由，并根据用户的决定向下一步动作定义回调
            final TaskDispatcher onConfirm = new TaskDispatcher(
                    this,
                    2,
                    infoList,
                    hasShowRationale
            );

            // The numeric codes given to these runnables are passed through as they stand;
            // hasShowRationale goes only to the confirm side.
            final DeferredStepRunnable onCancel = new DeferredStepRunnable(
                    13,
                    this,
                    infoList
            );

            showRationaleDialog(hasShowRationale, onConfirm, onCancel);
        }
    }

    /**
     * 显示权限请求解释对话框。
     *
     * @param isRationale 为 true 时显示理由消息，否则显示设置消息。
     * @param onConfirm   对话框确认时运行的回调。
     * @param onCancel    对话框取消时运行的回调。
     */
    private
    void showRationaleDialog(boolean isRationale,
                             Runnable onConfirm,
                             Runnable onCancel) {

        String message = (isRationale ? this.rationaleMessage : this.settingsMessage).toString();
        // titleMessage has no default, so setTitleMessage must be called before any dialog is
        // shown or toString fails on null.
        String title = this.titleMessage.toString();
        LogUtils.d("PageStep", "need show custom dialog");
        // Read at display time so the dialog follows the current rotation; any orientation other
        // than landscape is treated as portrait.
        final int orientation = this.activity.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // guideDescRes and guideIconRes are 0 unless their setters ran, and both visibility flags
        // default to true.
        PermissionDialogHelper
                .permissionRequestDialog(
                    this.activity,
                    message,
                    title,
                    onConfirm,
                    onCancel,
                    isLandscape
                )
                .setGuideImageBgVisible(this.showGuideImageBg)
                .setGuideDescGroupVisible(this.guideDescVisible)
                .setGuideDesc(this.guideDescRes)
                .setGuideIcon(this.guideIconRes)
                .show();
    }

    /**
     * 打开本应用的系统设置详情页，由用户手动授权
     * */
    public
    void requestPermissionsByStartSettings(com.belvovia.common.ActivityLauncher.DialogCallback callback) {
        final Intent action = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        );

        final String packageName = activity.getPackageName();
        // Builds the package-scheme URI that the application-details settings action expects, with
        // this app's package name as the scheme-specific part.
        Uri uri = Uri.fromParts("package", packageName, null);
        action.setData(uri);

        // A launch failure is caught and only logged; nothing here finishes the step or notifies
        // listener in that case.
        try {
            this.permissionHelper.startActivityForResult(action, callback);
        } catch (Exception e) {
            LogUtils.e("PageStep", "startAppDetailsSettings: ", e);
        }
    }

    /**
     * 处理权限请求对话框的回调。
     *
     * @param isPositive 为 true 时重新请求权限，否则打开应用设置界面。
     * @param infoList   权限请求列表。
     */
    public static
    void onRationaleConfirmed(PermissionPageStep step,
                              boolean isPositive,
                              List<BindState2.AppTrack> infoList) {
        if (isPositive) {
            // Rebuilds the state for every name in infoList, denied or not, so a repeat request
            // asks again for the whole original set.
            final String[] names = extractPermissionNames(infoList);
            final ArrayList perms = step.buildPermissionInfos(names);
            // If everything is now granted, only listener is told. Otherwise the request repeats,
            // and its result returns through PermissionResultCallback.
            if (isPermissionsAllGranted(perms)) {
                final BoundResultCallback listener = step.listener;
                if (null != listener)
                    listener.onCallback(perms);
            } else
                // 仍有未授予的权限，立即重新请求
                step.requestPermissionsNow(names);
        } else {
            // The dispatcher built with code 1 is passed as the callback for the settings-page
            // launch.
            final ClickDispatcher dispatcher = new ClickDispatcher(1, step, infoList);
            // 通过设置界面手动授权
            step.requestPermissionsByStartSettings(dispatcher);
        }
    }

    /**
     * The rationale dialog's cancel button: no new request; the listener gets the list as it
     * stands, with the denied permissions still marked denied.
     */
    public static void onRationaleCancelled(PermissionPageStep step, List<BindState2.AppTrack> infoList) {
        final BoundResultCallback listener = step.listener;
        if (null != listener)
            listener.onCallback(infoList);
    }

    /**
     * Checks against the activity given to the constructor.
     */
    public boolean isGranted(@NonNull String permission) {
        return isGranted(this.activity, permission);
    }

    public PermissionPageStep setRationaleMessage(@StringRes int resId,
                                                  Object... args) {
        // The string resource is formatted with args at call time and stored as fixed text.
        this.rationaleMessage = this.activity.getString(resId, args);
        return this;
    }

    public PermissionPageStep setSettingsMessage(@StringRes int resId,
                                                 Object... args) {
        this.settingsMessage = this.activity.getString(resId, args);
        return this;
    }

    public PermissionPageStep setRationaleMessage(CharSequence rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
        return this;
    }

    public PermissionPageStep setSettingsMessage(CharSequence settingsMessage) {
        this.settingsMessage = settingsMessage;
        return this;
    }

    public PermissionPageStep setTitleMessage(CharSequence titleMessage) {
        this.titleMessage = titleMessage;
        return this;
    }

    public PermissionPageStep setTitleMessage(@StringRes int resId, Object... args) {
        this.titleMessage = this.activity.getString(resId, args);
        return this;
    }

    public boolean shouldShowRationale(String permissions) {
        // The platform returns false before any request has been made, so on a first run execute's
        // rationale loop finds nothing.
        return this.activity.shouldShowRequestPermissionRationale(permissions);
    }

    public static
    boolean isGranted(@NonNull Context ctx,
                      @NonNull String name) {
        return ContextCompat.checkSelfPermission(ctx, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static
    boolean isPermissionsAllGranted(@NonNull Context ctx,
                                    @NonNull String[] names) {

        // Stops at the first missing permission; an empty array returns true.
        for (String name : names)
            if (!isGranted(ctx, name))
                return false;

        return true;
    }

    /**
     * 列表为 null 或为空时视为全部已授予。
     * */
    public static
    boolean isPermissionsAllGranted(List<BindState2.AppTrack> permissions) {

        // For example, tracks with granted {true, false} return false at the second entry; an
        // empty list returns true.
        if (null != permissions && 0 != permissions.size())
            for (BindState2.AppTrack p : permissions)
                if (!p.granted)
                    return false;
        return true;
    }
}
