/*
 * Takes decoded push messages, reports each receipt to a back-end tracker, filters them by
 * account, login state and region, and routes them by message type. Motion messages (types 1 and
 * 2) and doorbell messages (type 3) get a notification id and are recorded in two 15-second maps,
 * then go as Message objects to a private HandlerThread. On that thread, processMessage either
 * posts dialog work to the main looper or builds system notifications. Share, warning and
 * device-list messages become dialogs or bus events in the foreground and plain text notifications
 * in the background. Image loads through Glide complete into targets that carry this handler and
 * the bean, and the static handleNotify methods feed those results back into the same paths.
 */
package com.ai.guard.vicohome.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.WakeLockManager;
import com.ai.addxbind.devicebind.ui.AddDevice1Activity;
import com.ai.addxsettings.ui.SetupActivity;
import com.ai.addxsettings.ui.ZoneActivity;
import com.ai.addxsettings.ui.playback.PlaybackActivity;
import com.ai.addxvideo.addxvideoplay.addxplayer.doorbell.DoorbellHelper;
import com.ai.addxvideo.doorbell.ShowDoorbellPushLiveActivity;
import com.ai.guard.vicohome.MyApp;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.mine.account.RegisterActivity;
import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.ai.guard.vicohome.utils.NotificationHelper;
import com.ai.guard.vicohome.utils.Utils;
import com.ai.guard.vicohome.weiget.dialog.PirCallDialogFragment;
import com.ai.guard.vicohome.weiget.dialog.PirCounterDialog;
import com.ai.guard.vicohome.weiget.dialog.PirCounterDialogFragment;
import com.ai.guard.vicohome.weiget.dialog.PirDialog;
import com.ai.guard.vicohome.weiget.dialog.PirDialogFragment;
import com.ai.guard.vicohome.weiget.dialog.WarningDialogManager;
import com.alibaba.fastjson.JSON;
import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;

import app.prefs.AppPrefs;
import report.BindDiscoverListener;
import app.evbetec.EvbeTecManager;
import share.ShareDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton; the one instance owns the handler thread, so every queued message is
 * processed on a single background looper in send order.
 */
public final class MsgHandler {

    private final static String TAG = "MsgHandlerJava";
    private static MsgHandler instance;

    /**
     * 一个设备有多张回溯图片时，需要根据设备分别进行分组，暂定15s内，一个设备的多张图片为一组.
     */
    private ConcurrentHashMap<String, ArrayList<NotifyBean>> deviceNotifies = new ConcurrentHashMap<>();
    /**
     * Keyed by traceId. Each value is a two-element list: index 0 holds the Integer notification
     * id and index 1 holds the Long time it was recorded in ms. recordNotifyId reads both by
     * position, so that order must stay.
     */
    private ConcurrentHashMap<String, ArrayList<Object>> notifyMap = new ConcurrentHashMap<>();
    /**
     * Holds the last context passed to handlerMsg. processMessage later uses it for Glide and for
     * opening the doorbell activity, so it is null until the first handlerMsg call.
     */
    private Context context;

    /**
     * Started in the constructor; its looper serialises all processMessage calls.
     */
    HandlerThread msgThread = new HandlerThread("MsgHandlerThread");
    private Handler msgHandler;
    /**
     * Running count of motion messages merged into the counter dialog. Each counter-intent builder
     * increments it, and resetMsgCount clears it.
     */
    private int msgCount;

    /**
     * When false, getPirActivity returns null, so no in-app motion or call dialog is added.
     */
    private boolean enablePir = true;
    //屏蔽bind的页面
    static final String[] blockBindActivities = {
            RegisterActivity.class.getName(),
            AddDevice1Activity.class.getName()
    };


    private MsgHandler() {
        msgThread.start();
        // Every message on the thread is passed to processMessage; returning true marks it
        // handled.
        msgHandler = new Handler(msgThread.getLooper(), msg -> {
            processMessage(this, msg);
            return true;
        });
        AppPrefs.getInstance(MyApp.getInstance().getApplicationContext()).getNotifySwitch();
    }


    /**
     * Creates the instance lazily with a double check under the class lock; the first caller also
     * starts the handler thread.
     */
    public static MsgHandler getInstance() {
        if (null == instance) {
            synchronized (MsgHandler.class) {
                if (null == instance) {
                    instance = new MsgHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point for one push. The receipt is reported before any filtering, so null,
     * foreign-account and logged-out pushes are counted too. After that, a null bean, a failed
     * account check, a logged-out state or a region that hides notifications each ends processing.
     * Any message type not listed in the switch is thrown as a Throwable.
     */
    public void handlerMsg(Context context, NotifyBean notifyBean, int expectedPriority, int actualPriority) throws Throwable {
        this.context = context;
        EvbeTecManager.applyEvbeTec(context);
        //上报receier
        ReportPushEntry reportPushEntity = new ReportPushEntry();
        reportPushEntity.setPhoneModel(Build.MODEL);
        // Priority codes 1 and 2 map to high and normal; any other value leaves the field unset.
        if (expectedPriority == 1) {
            reportPushEntity.setExpectedPriority("high");
        } else if (expectedPriority == 2) {
            reportPushEntity.setExpectedPriority("normal");
        }
        if (actualPriority == 1) {
            reportPushEntity.setActualPriority("high");
        } else if (actualPriority == 2) {
            reportPushEntity.setActualPriority("normal");
        }
        if (notifyBean != null) {
            reportPushEntity.setMsgId(notifyBean.getMsgId());
            reportPushEntity.setMsgType(notifyBean.getMsgType());
            reportPushEntity.setPushType(notifyBean.getPushType());
            reportPushEntity.setTimestamp(notifyBean.getTimestamp());
            reportPushEntity.setTraceId(notifyBean.getTraceId());
            reportPushEntity.setVideoEvent(notifyBean.getVideoEvent());
            reportPushEntity.setPushNode(notifyBean.getNode());
            reportPushEntity.setPushTenantId(notifyBean.getTenantId());
            // Appending an empty string turns the numeric user id into text for the report.
            reportPushEntity.setPushUserId(notifyBean.getUserId() + "");
        }
        reportPushEntity.setLocalNode(AccountManager.getInstance().getNode());
        BindDiscoverListener.getBackEndTrackManager().reportReceiver(reportPushEntity);
        if (notifyBean == null) {
            return;
        }
        if (!checkNofication(notifyBean)) {
            return;
        }
        LogUtils.d(TAG, "handlerMsg---------notifyBean:" + JSON.toJSONString(notifyBean));

        if (!AccountManager.getInstance().isLogin()) {
            LogUtils.w(TAG, "handlerMsg---------is not Logined");
            return;
        }
        if (!AppRegionUtils.isNeedShowNotification()) {
            LogUtils.w(TAG, "handlerMsg---------is not isNeedShowNotification");
            return;
        }
        // Makes sure the notification channel exists before any notify call further down.
        NotificationHelper.checkNotificationChannel(this.context);
        int pushMsgType = notifyBean.getMsgType();

        switch (pushMsgType) {
            case 1:
            case 2:
                // The id is assigned first, so a repeat of the same traceId within 15 s reuses it.
                // The later notification then replaces the earlier one instead of adding a second.
                recordNotifyId(notifyBean);
                // Uses the same lock that processMessage takes on this instance while it scans
                // deviceNotifies for doorbell calls.
                synchronized (this) {
                    addToDeviceQueue(deviceNotifies, notifyBean, 15000);
                }
                // In the foreground the motion push becomes message 1, an in-app dialog. In the
                // background the image is requested, and no notification is posted directly on
                // this path.
                if (AppRegionUtils.isAppForeground()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean);
                    final Message msg = new Message();
                    msg.what = 1;
                    msg.setData(bundle);
                    if (notifyBean.getMsgType() == 1
                            || notifyBean.getMsgType() == 2) {
                        msgHandler.sendMessage(msg);
                    } else {
                        LogUtils.w(TAG, "showPirDialog---type--error");
                    }
                } else {
                    // The notification for this path is not posted here; it depends on the target
                    // that this image request completes into.
                    Glide.with(context)
                            .asBitmap()
                            .load(notifyBean.getLibrary().getImageUrl())
                            .into(new NotifyLoggingImageTarget(this, notifyBean, notifyBean));
                }
                break;

            //门铃消息
            case 3:
                // Doorbell pushes go to the handler thread as message 2 whether or not the app is
                // in the foreground. processMessage then chooses between a dialog, an image
                // refresh and the full call flow.
                recordNotifyId(notifyBean);
                synchronized (this) {
                    addToDeviceQueue(deviceNotifies, notifyBean, 15000);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean);
                final Message msg = new Message();
                msg.what = 2;
                msg.setData(bundle);
                msgHandler.sendMessage(msg);
                break;

            case 101:
                // The share request goes to the current top activity in every state; the fallback
                // notification is added only when the app is in the background.
                ShareDialog.dealShareRequestWithUI(Utils.getTopActivity());
                if (!AppRegionUtils.isAppForeground()) {
                    String title = notifyBean.getTitle();
                    String content = notifyBean.getContent();
                    String channelId = notifyBean.getChannelId();
                    // Despite its name, this builds the generic text notification that every
                    // non-motion type uses in the background.
                    showLowBatteryNotification(MyApp.getInstance(), title, content, channelId);
                }
                break;

            case 102:
                if (AppRegionUtils.isAppForeground()) {
                    Activity curActivity = Utils.getTopActivity();
                    // The home-navigation listener is bound to the same activity that hosts the
                    // dialog.
                    ShareDialog.showDialogWhenReceivePush(
                            curActivity,
                            notifyBean.getShareInfo().getAdminName(),
                            notifyBean.getShareInfo().getAdminEmail(),
                            notifyBean.getDevice().getDeviceName(),
                            new HomeNavigateListener(curActivity)
                    );
                } else {
                    String title = notifyBean.getTitle();
                    String content = notifyBean.getContent();
                    String channelId = notifyBean.getChannelId();
                    showLowBatteryNotification(MyApp.getInstance(), title, content, channelId);
                }
                break;

            case 301:
                if (AppRegionUtils.isAppForeground()) {
                    WarningDialogManager.showWarningDialog(notifyBean.getTitle(), notifyBean.getContent());
                } else {
                    String title = notifyBean.getTitle();
                    String content = notifyBean.getContent();
                    String channelId = notifyBean.getChannelId();
                    showLowBatteryNotification(MyApp.getInstance(), title, content, channelId);
                }
                break;

            case 401:
            case 402:
                if (AppRegionUtils.isAppForeground()) {
                    // In the foreground the device list is only asked to refresh; no notification
                    // is added.
                    RxBus.getDefault().post("", "REFRESH_DEVICE_LIST");
                } else {
                    String title = notifyBean.getTitle();
                    String content = notifyBean.getContent();
                    String channelId = notifyBean.getChannelId();
                    showLowBatteryNotification(MyApp.getInstance(), title, content, channelId);
                }
                break;

            default:
                // An unknown type reaches this point only after the receipt is reported and all
                // checks pass. The Throwable propagates to the caller of handlerMsg.
                String errorInfo = String.format("unknow msg type ,pushType=%s,msgType=%d", notifyBean.getPushType(), notifyBean.getMsgType());
                throw new Throwable(errorInfo);
        }


    }

    /**
     * Runs on the handler thread for message 0. It uses the top activity as context when there is
     * one, and the application otherwise. It posts the big-picture notification under the id set
     * by recordNotifyId, then a group summary.
     */
    static void showThumbnailNotification(NotifyBean notifyBean, Bitmap bitmap) {
        LogUtils.d(TAG, "onThumbnailGetComplete bitmap == null :" + (bitmap == null));
        Activity curActivity = Utils.getTopActivity();
        Context context = curActivity == null ? MyApp.getInstance() : curActivity;
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // Passes 1 here, where showCallNotification passes 2; the same value is passed to the
        // summary below.
        Notification notification = NotificationHelper.generateBigPictureStyleNotification(context,
                notifyBean, bitmap, 1);
        notificationManagerCompat.notify(notifyBean.getNotificationId(), notification);
        //Send SummaryNotification
        Notification summaryNotification = NotificationHelper.createSummaryNotification(context,
                notifyBean.getChannelId(), 1);
        // Both summary paths use this same fixed id, so each new summary replaces the last one
        // instead of stacking.
        notificationManagerCompat.notify(10241024, summaryNotification);
    }

    /**
     * Returns false only when all of these hold: the push asks for a check, the local node is
     * non-empty, and the push's user id, tenant id or node differs from the local account. Such a
     * push is reported as push_check_errors. For example, a checked push for user 7 fails on a
     * phone logged in as user 9, while an empty local node lets it pass.
     */
    public boolean checkNofication(NotifyBean notifyBean) {

        LogUtils.d(TAG, "handlerMsg---------checkNofication:notifyBean---isCheckPushIntent:" + notifyBean.isCheckPushIntent() + "---userID:" + notifyBean.getUserId() + "----tenantId:" + notifyBean.getTenantId() + "---node:" + notifyBean.getNode());
        LogUtils.d(TAG, "handlerMsg---------checkNofication---localInfo:---userID:" + AccountManager.getInstance().getUserId() + "----tenantId:" + BaseSdk.getInstance().getmTenantId() + "---node:" + AccountManager.getInstance().getNode());
        boolean flag = true;
        if (notifyBean.isCheckPushIntent() && !TextUtils.isEmpty(AccountManager.getInstance().getNode()) && (notifyBean.getUserId() != AccountManager.getInstance().getUserId() || !notifyBean.getTenantId().equals(BaseSdk.getInstance().getmTenantId()) || !notifyBean.getNode().equals(AccountManager.getInstance().getNode()))) {
            new PushTrack.EventBuilder("push_check_errors").with("traceId", notifyBean.getTraceId()).report();
            flag = false;
        }
        LogUtils.d(TAG, "handlerMsg---------checkNofication:" + flag);
        return flag;
    }

    /**
     * dedup by traceId
     */
    private synchronized void recordNotifyId(NotifyBean notifyBean) {
        // A bean without a traceId gets no id from this method, so it keeps whatever notification
        // id it already carries.
        if (notifyBean == null || notifyBean.getTraceId() == null) {
            return;
        }
        Long currentTimestamp = System.currentTimeMillis();
        //remove all the expired trace id
        Set<Map.Entry<String, ArrayList<Object>>> traceSet = notifyMap.entrySet();
        if (!traceSet.isEmpty()) {
            // Expired keys are collected during the loop and removed in a second pass.
            ArrayList<String> delList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<Object>> entry : traceSet) {
                // An entry recorded at t ms is dropped once t + 15000 is below now. A repeat at t
                // + 14000 still finds it, while one at t + 16000 gets a fresh id.
                if (((long) entry.getValue().get(1) + 15000) < currentTimestamp) {
                    delList.add(entry.getKey());
                }
            }
            if (!delList.isEmpty()) {
                for (String key : delList) {
                    notifyMap.remove(key);
                }
            }
        }

        if (notifyMap.containsKey(notifyBean.getTraceId())) {
            LogUtils.d(TAG, "mNotifyMap---contain traceid:" + notifyBean.getTraceId());
            // A repeated traceId inherits the stored id. The stored time is not refreshed, so the
            // 15 s window counts from the first arrival of that traceId.
            notifyBean.setNotificationId((int) notifyMap.get(notifyBean.getTraceId()).get(0));
        } else {
            // The new id is the identity hash of this traceId string instance. It is stored so
            // that later repeats reuse it instead of computing it again.
            int notificationId = System.identityHashCode(notifyBean.getTraceId());
            LogUtils.d(TAG, "mNotifyMap--not contain traceid:" + notifyBean.getTraceId() + "---notificationId:" + notificationId);

            ArrayList<Object> list = new ArrayList<>();
            list.add(notificationId);
            list.add(System.currentTimeMillis());
            notifyMap.put(notifyBean.getTraceId(), list);
            notifyBean.setNotificationId(notificationId);
        }
    }

    /**
     * Appends the bean to its device's list, keyed by serial number, then drops every entry whose
     * push time is more than timeLimit ms in the past. Bean timestamps are in seconds, hence the
     * multiply by 1000. For example, with timestamp 1000 and a 15000 ms limit, an entry stays
     * until now passes 1,015,000 ms. A bean already that old is removed in the same call that
     * added it. The callers hold the MsgHandler lock.
     */
    private static void addToDeviceQueue(ConcurrentHashMap deviceNotifies, NotifyBean notifyBean, long timeLimit) {
        Long currentTimestamp = System.currentTimeMillis();
        String sn = notifyBean.getDevice().getSerialNumber();
        if (!deviceNotifies.containsKey(sn)) {
            deviceNotifies.put(sn, new ArrayList<NotifyBean>());
        }
        ArrayList<NotifyBean> beans = (ArrayList<NotifyBean>) deviceNotifies.get(sn);
        beans.add(notifyBean);
        //find the obj that timeout
        ArrayList<NotifyBean> timeoutObjs = new ArrayList<>();
        for (final NotifyBean nfbean : beans) {
            if ((nfbean.getTimestamp() * 1000 + timeLimit) < currentTimestamp) {
                timeoutObjs.add(nfbean);
            }
        }
        // remove the obj that timeout
        beans.removeAll(timeoutObjs);
    }


    /**
     * Each call draws a random id, so separate messages of these types normally stack as separate
     * notifications instead of replacing each other.
     */
    private static void showLowBatteryNotification(Application context, String title, String content, String channelId) {
        Random rnd = new Random();
        int id = rnd.nextInt();
        Notification notification = NotificationHelper.generateLowBatteryNotification(context, title, content, channelId);
        NotificationManagerCompat.from(context)
                .notify(id, notification);
    }


    /**
     * After a reset, the next counter intent carries count 1.
     */
    public void resetMsgCount() {
        msgCount = 0;
    }


    /**
     * The doorbell image (or null when it failed to load) goes into the call notification.
     */
    static void handleNotifyImage(MsgHandler owner, NotifyBean notifyBean, Bitmap bitmap) {
        showCallNotification(notifyBean, bitmap);
    }

    /**
     * The thumbnail loaded in the background (or null) is handed to the handler thread as message
     * 0, which shows the thumbnail notification.
     */
    static void handleNotifyLogImage(MsgHandler owner, NotifyBean notifyBean, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean);
        bundle.putParcelable("EXTRA_BITMAP", bitmap);
        Message msg = new Message();
        msg.what = 0;
        msg.setData(bundle);
        // Posting to the handler thread keeps the thumbnail notification in order with the other
        // queued messages.
        owner.msgHandler.sendMessage(msg);
    }

    /**
     * The bitmap may be null; the call notification is built and posted either way, under the
     * bean's notification id.
     */
    static void showCallNotification(NotifyBean notifyBean, Bitmap bitmap) {
        LogUtils.d(TAG, "showCallNotification=====bitmap == null :" + (bitmap == null));
        if (notifyBean == null) {
            LogUtils.d(TAG, "showCallNotification=====notifyBean is null");
            return;
        }
        Activity curActivity = Utils.getTopActivity();
        Context context = curActivity == null ? MyApp.getInstance() : curActivity;
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        Notification notification = NotificationHelper.generateBigPictureStyleNotification(context,
                notifyBean, bitmap, 2);
        notificationManagerCompat.notify(notifyBean.getNotificationId(), notification);
        //Send SummaryNotification
        Notification summaryNotification = NotificationHelper.createSummaryNotification(context,
                notifyBean.getChannelId(), 2);
        // Uses the same fixed summary id as the motion path, so both kinds share one summary slot.
        notificationManagerCompat.notify(10241024, summaryNotification);
    }

    /**
     * Builds the update for the counter dialog while a call dialog is showing. It carries the call
     * dialog's current height and the incremented message count; for example, after resetMsgCount
     * the first call yields 1 and the second yields 2.
     */
    private Intent createPirCounterIntent(Activity fragmentActivity, PirCallDialogFragment pirCallDialogFragment) {
        Intent intent = new Intent(fragmentActivity, PirCounterDialog.class);
        intent.putExtra("extra_pir_dialog_height", pirCallDialogFragment.getCurrentDialogHeight());
        msgCount++;
        intent.putExtra("extra_msg_count", msgCount);
        return intent;
    }

    /**
     * Works like createPirCounterIntent for the motion dialog, but adds the height only when show
     * is true. This keeps pirDialogFragment from being read when the caller passes it as null.
     */
    private Intent createPirCounterIntentForDialog(Activity fragmentActivity, boolean show, PirDialogFragment pirDialogFragment) {
        Intent intent = new Intent(fragmentActivity, PirCounterDialog.class);
        if (show) {
            intent.putExtra("extra_pir_dialog_height", pirDialogFragment.getCurrentDialogHeight());
        }
        msgCount++;
        intent.putExtra("extra_msg_count", msgCount);
        return intent;
    }

    /**
     * Rejects null, finishing and destroyed activities, which can no longer host a dialog
     * fragment.
     */
    public boolean checkCanShowDialog(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    /**
     * 判断屏蔽界面
     */
    public static boolean shouldBlockBindNotify(Activity topActivity) {
        // Compares exact class names, so subclasses of the listed activities are not blocked. The
        // caller checks topActivity for null first.
        for (String activityName : blockBindActivities) {
            if (activityName.equals(topActivity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否满足显示条件 is not in bindActivity && activity is not horizontal
     */
    private Activity getPirActivity() {
        // Returns the activity that will host a motion or call dialog. It returns null when
        // dialogs are disabled, the top activity is in landscape, a bind page is on top, or no
        // live FragmentActivity is on top.
        if (!enablePir) {
            LogUtils.d(TAG, "enablePir=false,ignore msg");
            return null;
        }
        Activity topActivity = Utils.getTopActivityExceptActivityDialog();

        if (null != topActivity) {
            boolean horizontal = topActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (horizontal) {
                LogUtils.d(TAG, "topActivity is Horizontal ,ignore msg");
                return null;
            }
            if (shouldBlockBindNotify(topActivity)) {
                LogUtils.d(TAG, "shouldBlockBindNotify=true,ignore msg");
                return null;
            }
        }
        // A null top activity also fails this instanceof test, so null is returned when no
        // activity is on top.
        if (!(topActivity instanceof FragmentActivity)) {
            LogUtils.d(TAG, "top Activity is not fragmentActivity");
            return null;
        }
        if (!checkCanShowDialog(topActivity)) {
            LogUtils.d(TAG, "can not show dialog in topActivity");
            return null;
        }
        return topActivity;
    }

    /**
     * Runs on the handler thread. Message 1 posts the motion dialog to the main looper, 0 shows
     * the thumbnail notification on this thread, and 2 handles a doorbell call; other codes are
     * ignored.
     */
    public static void processMessage(MsgHandler msgHandler, Message msg) {
        Bundle data = msg.getData();
        // Every message kind needs the bean, so a message without one is dropped before the
        // switch.
        NotifyBean notifyBean = data.getParcelable("KEY_NOTIFY_BEAN");
        if (notifyBean == null) {
            LogUtils.e(TAG, "init--notifyBean is null");
            return;
        }
        LogUtils.d(TAG, " to Handler msg----getTimestamp:" + notifyBean.getTimestamp() + "getVideoEvent" + notifyBean.getVideoEvent() + "getTraceId" + notifyBean.getTraceId());
        switch (msg.what) {
            case 1:
                String videoEvent = notifyBean.getVideoEvent();
                Looper mainLooper = MyApp.getInstance().getMainLooper();
                // The dialogs are built with fragment transactions, so the work is posted to the
                // main looper instead of run here.
                Handler handler = new Handler(mainLooper);
                handler.post(() -> showPirDialog(msgHandler, notifyBean, videoEvent));
                break;
            case 0:
                Bitmap bitmap = data.getParcelable("EXTRA_BITMAP");
                showThumbnailNotification(notifyBean, bitmap);
                break;
            case 2:
                // ret becomes 2 when the device queue holds more than one doorbell entry with this
                // traceId, which means this push repeats a call already handled; otherwise it
                // stays 1. The count includes this bean, which handlerMsg queued. For example, a
                // first push finds one entry, so ret is 1; a second push with the same traceId
                // within 15 s finds two, so ret is 2.
                int ret = 1;
                // Locks the instance to match the lock around addToDeviceQueue in handlerMsg,
                // which changes the same lists.
                synchronized (msgHandler) {
                    ArrayList<NotifyBean> beans = msgHandler.deviceNotifies.get(notifyBean.getDevice().getSerialNumber());
                    int tmp = 0;
                    if (null != beans) {
                        for (final NotifyBean nfbean : beans) {
                            if (notifyBean.getTraceId().equals(nfbean.getTraceId())) {
                                if (nfbean.getMsgType() == 3) {
                                    tmp++;
                                }
                                // Copies a non-empty image URL from any matching entry into this
                                // bean; later entries overwrite earlier ones, so the last match
                                // with a URL wins.
                                if (!TextUtils.isEmpty(nfbean.getLibrary().getImageUrl())) {
                                    notifyBean.getLibrary().setImageUrl(nfbean.getLibrary().getImageUrl());
                                }
                            }
                        }
                        if (tmp > 1) {
                            ret = 2;
                        }
                    }
                }
                LogUtils.d(TAG, "State.CALL----ret:" + ret + "---notifyBean:" + JSON.toJSONString(notifyBean));
                Activity topActivity = Utils.getTopActivityExceptActivityDialog();
                // While the call screen is already on top, only a repeat push with an image
                // refreshes its thumbnail; nothing else is shown.
                if (topActivity instanceof ShowDoorbellPushLiveActivity) {
                    //更新门铃缩略图
                    if (ret > 1) {
                        if (
                                notifyBean.getLibrary() != null
                                        && !TextUtils.isEmpty(notifyBean.getLibrary().getImageUrl())) {
                            LogUtils.d(TAG, "State.CALL----refresh img");
                            RxBus.getDefault().post(notifyBean.getLibrary().getImageUrl(), "EVENT_DOORBELL_THUMB_IMG");
                        }
                    }
                    LogUtils.d(TAG, "State.CALL----showing call activity");
                    break;
                }
                LogUtils.d(TAG, "State.CALL--getTimestamp:" + notifyBean.getTimestamp() + "--currentTimeMillis:" + System.currentTimeMillis());
                // Calls older than 60 s are dropped, with the timestamp in seconds. For example, a
                // push stamped 1000 is handled only while the clock is below 1060 s.
                if ((notifyBean.getTimestamp() + 60) > (System.currentTimeMillis() / 1000)) {
                    if (AppRegionUtils.isAppForeground()) {
                        // In the foreground a first push opens the call dialog. A repeat only
                        // posts the bean, so the open call view can refresh its image.
                        if (ret == 1) {
                            Looper loop = MyApp.getInstance().getMainLooper();
                            Handler handle = new Handler(loop);
                            handle.post(() -> showPirCallDialog(msgHandler, notifyBean));
                        } else {
                            RxBus.getDefault().post(notifyBean, "event_refresh_call_image");
                        }
                    } else {
                        // Background path: wake the screen, wait one second, play the local bell,
                        // post the call notification, then open the call activity. The sleep
                        // blocks this handler thread, so queued messages wait behind it.
                        WakeLockManager.ScreenWakeLock.getInstance().lightScreenWakeup();
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        DoorbellHelper.Companion.getINSTANCE().playLocalDoorBell(notifyBean.getDevice().getSerialNumber());
                        // Links the device to this call's notification id, the one assigned by
                        // recordNotifyId.
                        DoorbellHelper.Companion.getINSTANCE().setNotificationId(notifyBean.getDevice().getSerialNumber(), notifyBean.getNotificationId());
                        if (TextUtils.isEmpty(notifyBean.getLibrary().getImageUrl())) {
                            showCallNotification(notifyBean, null);
                        } else {
                            Glide.with(msgHandler.context)
                                    .asBitmap()
                                    .load(notifyBean.getLibrary().getImageUrl())
                                    .into(new NotifyImageTarget(msgHandler, notifyBean, notifyBean));
                        }
                        // Pages that may be playing video are told to stop all players before the
                        // call activity opens.
                        if ((topActivity instanceof HomeActivity) || (topActivity instanceof PlaybackActivity) || topActivity instanceof SetupActivity || topActivity instanceof ZoneActivity) {
                            RxBus.getDefault().post("", "event_stop_all_player");
                        }
                        LogUtils.d(TAG, "DoorBellMonitor----to jumpDoorbellActivity--sn:" + notifyBean.getDevice().getSerialNumber());
                        DoorbellHelper.jumpDoorbellActivity(msgHandler.context, notifyBean.getDevice().getSerialNumber(), false, false, notifyBean.getTimestamp(), notifyBean.getContent());
                    }
                } else {
                    LogUtils.w(TAG, "DoorBell push time > one minute");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Main thread. Adds the call dialog under the tag PirCallDialogFragment, which showPirDialog
     * looks up to send later motion pushes to the counter dialog. commitAllowingStateLoss lets the
     * add go ahead even after the activity has saved its state.
     */
    public static void showPirCallDialog(MsgHandler msgHandler, NotifyBean notifyBean) {
        Activity activity = msgHandler.getPirActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();

        PirCallDialogFragment pirCallDialogFragment = new PirCallDialogFragment();
        // The intent only carries the bundle into handlerIntent; it is never started.
        Intent intent = new Intent(activity, PirCallDialogFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean);
        intent.putExtra("EXTRA_BUNDLE", bundle);

        pirCallDialogFragment.handlerIntent(intent);
        fragmentManager.beginTransaction().add(pirCallDialogFragment, "PirCallDialogFragment").commitAllowingStateLoss();
    }

    /**
     * Main thread. Chooses a dialog from the tags already added. An existing counter dialog is
     * updated; otherwise, an existing call or motion dialog gets a counter dialog added on top.
     * Only when none of them exists is a new motion dialog added. The call dialog's height takes
     * priority over the motion dialog's when sizing the counter. For example, the first motion
     * push adds the motion dialog, and the next one adds a counter carrying the next count.
     */
    public static void showPirDialog(MsgHandler msgHandler, NotifyBean notifyBean, String videoEvent) {

        Activity activity = msgHandler.getPirActivity();
        if (activity == null) {
            return;
        }
        PirDialogFragment pirDialog;
        PirCallDialogFragment pirCallDialog;
        PirCounterDialogFragment pirCounterDialog;

        pirDialog = (PirDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PirDialogFragment");
        pirCallDialog = (PirCallDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PirCallDialogFragment");
        pirCounterDialog = (PirCounterDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PirCounterDialogFragment");
        boolean pirDialogIsShow;
        boolean pirCallShow;
        boolean pirCounterDialogIsShow;

        // A dialog counts as showing only when it is both found by its tag and still added.
        pirDialogIsShow = (pirDialog != null && pirDialog.isAdded());

        pirCallShow = (pirCallDialog != null && pirCallDialog.isAdded());

        pirCounterDialogIsShow = (pirCounterDialog != null && pirCounterDialog.isAdded());

        LogUtils.d(TAG, "pirDialog is show=" + pirDialogIsShow + "pirCallShow" + pirCallShow + ", pirCounterDialog show=" + pirCounterDialogIsShow);

        if (pirCounterDialogIsShow) {
            //already show pirCounterDialog,update dialog size and title
            Intent intent = pirCallShow ? msgHandler.createPirCounterIntent(activity, pirCallDialog) : msgHandler.createPirCounterIntentForDialog(activity, pirDialogIsShow, pirDialog);
            pirCounterDialog.handlerIntent(intent);
            return;
        } else if (pirCallShow) {
            // show pichCounterDialog,focus pirCounter
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            PirCounterDialogFragment pirCounterDialogFragment = new PirCounterDialogFragment();
            Intent intent = msgHandler.createPirCounterIntent(activity, pirCallDialog);

            pirCounterDialogFragment.handlerIntent(intent);
            fragmentManager.beginTransaction().add(pirCounterDialogFragment, "PirCounterDialogFragment").commitAllowingStateLoss();
            return;

        } else if (pirDialogIsShow) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            PirCounterDialogFragment pirCounterDialogFragment = new PirCounterDialogFragment();

            Intent intent = msgHandler.createPirCounterIntentForDialog(activity, pirDialogIsShow, pirDialog);
            pirCounterDialogFragment.handlerIntent(intent);
            fragmentManager.beginTransaction().add(pirCounterDialogFragment, "PirCounterDialogFragment").commitAllowingStateLoss();
            return;

        }

        // have not show the pirCounterDialog and pirDialog, show pirDialog first
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();

        PirDialogFragment pirDialogFragment = new PirDialogFragment();
        // Again the intent only carries the bundle; the video event travels as a Serializable
        // string.
        Intent intent = new Intent(activity, PirDialog.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean);
        bundle.putSerializable("VIDEO_EVENT", videoEvent);
        intent.putExtra("EXTRA_BUNDLE", bundle);

        pirDialogFragment.handlerIntent(intent);
        fragmentManager.beginTransaction().add(pirDialogFragment, "PirDialogFragment").commitAllowingStateLoss();
    }

    /**
     * Applies to the next dialog request; dialogs already added stay.
     */
    public void setEnablePir(boolean enablePir) {
        this.enablePir = enablePir;
    }

}
