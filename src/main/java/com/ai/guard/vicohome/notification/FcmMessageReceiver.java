/*
 * Receives Firebase Cloud Messaging callbacks and turns each message into a call to MsgHandler.
 * onMessageReceived logs the message and passes it to handlerFcmMsg, falling back to the base
 * FirebaseMessagingService handling if anything is thrown. Messages with a notification block
 * reach MsgHandler with no bean. Data-only messages are unpacked, including a JSON extras string,
 * into a NotifyBean passed on with both priorities. A changed token triggers re-registration
 * through FcmPushManager.
 */
package com.ai.guard.vicohome.notification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belvovia.common.utils.LogUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FcmMessageReceiver extends FirebaseMessagingService {

    /**
     * Throws rather than catches: a malformed number in type, msgId, timestamp or userId raises
     * NumberFormatException, and bad extras JSON makes fastjson throw, so the caller's catch
     * decides the fallback.
     */
    public void handlerFcmMsg(RemoteMessage remoteMessage) throws Throwable {
        // Notification messages take this early path: the base class runs first, then MsgHandler
        // gets a null bean, so none of the data fields below are read.
        if (remoteMessage.getNotification() != null) {
            LogUtils.d("A4xPushMessageReceiver_Fcm", "收到一条通知行消息" + remoteMessage.getNotification().getTitle() + ","
                    + remoteMessage.getNotification().getBody());
            super.onMessageReceived(remoteMessage);
            MsgHandler.getInstance().handlerMsg(getApplicationContext(), null, remoteMessage.getOriginalPriority(), remoteMessage.getPriority());
            return;
        }
        LogUtils.d("A4xPushMessageReceiver_Fcm", "remoteMessage----origin_Priority:" + remoteMessage.getOriginalPriority() + "--Priority:"
                + remoteMessage.getPriority());
        // Every value in the data map is a string, and missing keys come back null, which each
        // step below treats as leaving the bean's default.
        Map<String, String> params = remoteMessage.getData();
        String type = params.get("type");
        String title = params.get("title");
        String body = params.get("body");
        String timestamp = params.get("timestamp");
        String msgId = params.get("msgId");
        String traceId = params.get("traceId");
        String videoEvent = params.get("videoEvent");
        String extras = params.get("extras");
        String checkPushIntent = params.get("checkPushIntent");
        String tenantId = params.get("tenantId");
        String userId = params.get("userId");
        String node = params.get("node");
        String supportMagicPix = params.get("supportMagicPix");
        FcmExtraBean extraBean = JSON.parseObject(extras, new TypeReference<FcmExtraBean>() {
        });

        // Channel id and push type are the same fixed pair for every data push built here.
        NotifyBean notifyBean = new NotifyBean("eooeies_pir_id", "101");
        notifyBean.setTitle(title);
        notifyBean.setContent(body);

        if (type != null) {
            notifyBean.setMsgType(Integer.parseInt(type));
        }

        notifyBean.setTraceId(traceId);
        notifyBean.setVideoEvent(videoEvent);

        if (msgId != null) {
            notifyBean.setMsgId(Integer.parseInt(msgId));
        }

        // When extras parses, this value is overwritten by a non-zero extras.timestamp.
        if (timestamp != null) {
            notifyBean.setTimestamp(Integer.parseInt(timestamp));
        }

        // Boolean.parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
        // sets false.
        if (!TextUtils.isEmpty(checkPushIntent)) {
            notifyBean.setCheckPushIntent(Boolean.parseBoolean(checkPushIntent));
        }

        if (!TextUtils.isEmpty(supportMagicPix)) {
            notifyBean.setSupportMagicPix(Boolean.parseBoolean(supportMagicPix));
        }

        if (!TextUtils.isEmpty(userId)) {
            notifyBean.setUserId(Integer.parseInt(userId));
        }

        notifyBean.setNode(node);
        notifyBean.setTenantId(tenantId);
        // Keeps only the low 32 bits of the millisecond clock, so the id can be negative and
        // repeats after about 49.7 days, though pushes in different milliseconds nearby get
        // different ids.
        notifyBean.setNotificationId(new Long(System.currentTimeMillis()).intValue());

        /**
         * FCM 内容自定义部分
         */
        if (extraBean != null) {
            //报警时间
            if (timestamp == null || extraBean.timestamp != 0) {
                // Worked cases: no top-level timestamp and extras 0 gives 0; top-level "100" with
                // extras 0 keeps 100; top-level "100" with extras 250 gives 250.
                notifyBean.setTimestamp(extraBean.timestamp);
            }
            //设备序列号
            notifyBean.getDevice().setSerialNumber(extraBean.serialNumber);
            //设备名
            notifyBean.getDevice().setDeviceName(extraBean.deviceName);
            //分享者邮箱
            notifyBean.getShareInfo().setAdminEmail(extraBean.adminEmail);
            //分享者名
            notifyBean.getShareInfo().setAdminName(extraBean.adminName);
            //封面url
            notifyBean.getLibrary().setImageUrl(extraBean.thumbnailUrl);
        }

        // Both the sender's original priority and the priority actually delivered are passed on.
        MsgHandler.getInstance().handlerMsg(getApplicationContext(), notifyBean, remoteMessage.getOriginalPriority(), remoteMessage.getPriority());
    }

    public FcmMessageReceiver() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("A4xPushMessageReceiver_Fcm", "onCreate");
    }

    @Override
    public void onDeletedMessages() {
        LogUtils.d("A4xPushMessageReceiver_Fcm", "onDeletedMessages------>");
        super.onDeletedMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("A4xPushMessageReceiver_Fcm", "onDestroy");
    }

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        LogUtils.d("A4xPushMessageReceiver_Fcm", "getCollapseKey:" + remoteMessage.getCollapseKey(),
                "getDataMap:" + remoteMessage.getData(),
                "getFrom:" + remoteMessage.getFrom(),
                "getMessageId:" + remoteMessage.getMessageId(),
                "getMessageType():" + remoteMessage.getMessageType(),
                "remoteMessage.getTtl():" + remoteMessage.getTtl(),
                "remoteMessage.getPriority():" + remoteMessage.getPriority(),
                remoteMessage.toString());
        try {
            // Any Throwable from the handler, including parse failures, is printed and the message
            // is handed to the base class instead.
            handlerFcmMsg(remoteMessage);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            super.onMessageReceived(remoteMessage);
        }
    }


    @Override
    public void onNewToken(@NonNull String s) {
        LogUtils.d("A4xPushMessageReceiver_Fcm", "onNewToken------>" + s);
        // Re-registration runs whenever the new token differs from the stored bound account,
        // including when none is stored, since equals on null is false.
        if (!s.equals(FcmPushManager.getInstance().getBindAccount())) {
            //不相同申请重新绑定
            FcmPushManager.getInstance().registerInternal();
        }
    }
}
