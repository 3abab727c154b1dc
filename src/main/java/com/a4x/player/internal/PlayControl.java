/*
 * Sends device commands over a data channel and routes each reply back to the caller's callback by
 * request id. A tracked command makes an id with makeRequestId, registers a delay task with the
 * DelayRequestManager and stores the callback in one of three maps under lock, then sends a
 * DataChannelCommander.Command. onCommandResponse later matches the reply's id, removes the delay
 * task, and then calls and drops the callback. If the delay manager reports first, delayListener
 * answers the callback with an empty success or an ERR_TIMEOUT error instead. The public wrappers
 * read safemoEnabled to choose binary framing and whether a target serial is sent, while preset
 * listing and deletion go over REST.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.DayRecordCallback;
import com.a4x.player.DayRecordInfo;
import com.a4x.player.IntHolder;
import com.a4x.player.NoOpHolder;
import com.a4x.player.ResultCallback;
import com.a4x.player.VideoSliceCallback;
import com.a4x.player.VideoSliceInfo;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayControl {
    /**
     * Guards the three callback maps and their paired delayCaller registrations. The reply path
     * and delayListener both check and remove a map entry while holding this lock, so whichever
     * path gets there first is normally the only one to call that entry's callback.
     */
    private final Object lock = new Object();

    /**
     * When safemoEnabled is true, the serial becomes the command's target and the command is sent
     * binary. When it is false, the target is null and framing is not binary. For example,
     * safemoEnabled=false gives SetWhiteLightX(null, onOff, cb, false).
     */
    public void SetWhiteLight(String inappSn, boolean onOff, ResultCallback resultCallback) {
        boolean remote = safemoEnabled;
        SetWhiteLightX(remote ? inappSn : null, onOff, resultCallback, remote);
    }

    /**
     * No target is passed here; only the binary flag follows safemoEnabled.
     */
    public void PTZControl(float pitch, float yaw, ResultCallback resultCallback) {
        PTZControlX(pitch, yaw, resultCallback, safemoEnabled);
    }

    public void triggerAlarm(String sn, ResultCallback resultCallback) {
        boolean remote = safemoEnabled;
        triggerAlarmX(remote ? sn : null, resultCallback, remote);
    }

    public void setLiveResolution(String sn, String resolution, ResultCallback resultCallback) {
        boolean remote = safemoEnabled;
        setLiveResolutionX(remote ? sn : null, resolution, resultCallback, remote);
    }

    /**
     * The serial is passed through as the second argument whatever safemoEnabled is.
     */
    public void addPresetCoordinate(String name, String sn, ResultCallback resultCallback) {
        addPresetCoordinateX(name, sn, resultCallback, safemoEnabled);
    }

    public void movePreSetCoordinate(String name, ResultCallback resultCallback) {
        movePreSetCoordinateX(name, resultCallback, safemoEnabled);
    }

    /**
     * sn is used as the request id of the answer being sent, and nothing is registered to wait for
     * a reply.
     */
    public void datachannelAnswer(String sn, String callName, String value) {
        datachannelAnswerX(sn, callName, value, safemoEnabled);
    }

    public void changeTransceiverOffer(String sdp, ResultCallback resultCallback) {
        changeTransceiverOfferX(sdp, resultCallback, safemoEnabled);
    }

    /**
     * As with the other serial-taking wrappers, sn becomes null when safemoEnabled is false.
     */
    public void closeP2P(String sn) {
        boolean remote = safemoEnabled;
        closeP2PX(remote ? sn : null, remote);
    }

    private String TAG = "PlayControl";
    /**
     * Tracks a delay task for each pending request id, and every registration made here reports
     * back through delayListener.
     */
    private DelayRequestManager delayCaller;
    public DataChannelCommander dataChannel;
    /**
     * Read once at the start of each call to choose binary framing and, for some commands, whether
     * a target serial is sent. The constructor sets it to false.
     */
    public boolean safemoEnabled;
    /**
     * Pending ResultCallbacks keyed by request id, for every tracked command except the two record
     * queries. It is a raw HashMap, so values are cast when read.
     */
    private HashMap commandCallbacks = new HashMap();
    /**
     * Pending DayRecordCallbacks for getSdHasVideoDays, keyed by request id.
     */
    private HashMap hasRecordDaysCallbacks = new HashMap();
    /**
     * Pending VideoSliceCallbacks for getSdVideoList, keyed by request id.
     */
    private HashMap recordFileCallbacks = new HashMap();
    /**
     * Passed to every cacheDelayRequestCall. It picks the map by the task's action name, so any
     * action other than the two record queries is looked up in commandCallbacks.
     */
    public DelayRequestManager.DelayCallback delayListener = new DelayRequestManager.DelayCallback() {
        @Override
        public void onComplete(DelayRequestManager.DelayTask delayTask) {
            LiveSdkLogger.w(PlayControl.this.TAG, "AsyncDelayCaller.ITaskEventListener, onComplete, action=" + delayTask.action + ", requestId=" + delayTask.requestId);
            synchronized (PlayControl.this.lock) {
                // On completion a pending callback gets a success with no data: onComplete(0,
                // null) for the record queries and onSuccess(0, "") for other commands. An entry
                // already answered or cleared is simply skipped.
                String str = delayTask.action;
                if (str.equals("getSdVideoList")) {
                    if (PlayControl.this.recordFileCallbacks.get(delayTask.requestId) != null) {
                        ((VideoSliceCallback) PlayControl.this.recordFileCallbacks.get(delayTask.requestId)).onComplete(0, null);
                        PlayControl.this.recordFileCallbacks.remove(delayTask.requestId);
                    }
                } else if (str.equals("getSdHasVideoDays")) {
                    if (PlayControl.this.hasRecordDaysCallbacks.get(delayTask.requestId) != null) {
                        ((DayRecordCallback) PlayControl.this.hasRecordDaysCallbacks.get(delayTask.requestId)).onComplete(0, null);
                        PlayControl.this.hasRecordDaysCallbacks.remove(delayTask.requestId);
                    }
                } else if (PlayControl.this.commandCallbacks.get(delayTask.requestId) != null) {
                    ((ResultCallback) PlayControl.this.commandCallbacks.get(delayTask.requestId)).onSuccess(0, "");
                    PlayControl.this.commandCallbacks.remove(delayTask.requestId);
                }
            }
        }

        @Override
        public void onError(DelayRequestManager.DelayTask delayTask) {
            LiveSdkLogger.w(PlayControl.this.TAG, "AsyncDelayCaller.ITaskEventListener, onError, action=" + delayTask.action + ", requestId=" + delayTask.requestId);
            synchronized (PlayControl.this.lock) {
                // Each pending kind is failed with ERR_TIMEOUT's index and value, then removed, so
                // a reply that arrives later finds no callback to call.
                String str = delayTask.action;
                if (str.equals("getSdVideoList")) {
                    if (PlayControl.this.recordFileCallbacks.get(delayTask.requestId) != null) {
                        VideoSliceCallback videoSliceCallback = (VideoSliceCallback) PlayControl.this.recordFileCallbacks.get(delayTask.requestId);
                        A4xCommonEntity.ErrorMessage timeout = A4xCommonEntity.ErrorMessage.ERR_TIMEOUT;
                        videoSliceCallback.onError(timeout.index, timeout.value);
                        PlayControl.this.recordFileCallbacks.remove(delayTask.requestId);
                    }
                } else if (str.equals("getSdHasVideoDays")) {
                    if (PlayControl.this.hasRecordDaysCallbacks.get(delayTask.requestId) != null) {
                        DayRecordCallback dayRecordCallback = (DayRecordCallback) PlayControl.this.hasRecordDaysCallbacks.get(delayTask.requestId);
                        A4xCommonEntity.ErrorMessage timeout = A4xCommonEntity.ErrorMessage.ERR_TIMEOUT;
                        dayRecordCallback.onError(timeout.index, timeout.value);
                        PlayControl.this.hasRecordDaysCallbacks.remove(delayTask.requestId);
                    }
                } else if (PlayControl.this.commandCallbacks.get(delayTask.requestId) != null) {
                    ResultCallback resultCallback = (ResultCallback) PlayControl.this.commandCallbacks.get(delayTask.requestId);
                    A4xCommonEntity.ErrorMessage timeout = A4xCommonEntity.ErrorMessage.ERR_TIMEOUT;
                    resultCallback.onError(timeout.index, timeout.value);
                    PlayControl.this.commandCallbacks.remove(delayTask.requestId);
                }
            }
        }
    };

    public PlayControl() {
        this.delayCaller = new DelayRequestManager();
        this.dataChannel = new DataChannelCommander();
        // Until a caller sets this, commands go non-binary, and the serial-taking wrappers send no
        // target.
        this.safemoEnabled = false;
    }

    /**
     * Only the delay manager is started here; the data channel is not touched.
     */
    public void start() {
        DelayRequestManager delayRequestManager = this.delayCaller;
        if (delayRequestManager != null) {
            delayRequestManager.start();
        }
    }

    public void stop() {
        DataChannelCommander dataChannelCommander = this.dataChannel;
        if (dataChannelCommander != null) {
            dataChannelCommander.stop();
        }
        // Pending record queries of both kinds are failed with ERR_TIMEOUT before their maps are
        // cleared, while pending command callbacks are cleared without being called.
        synchronized (this.lock) {
            HashMap recordFiles = this.recordFileCallbacks;
            if (recordFiles != null) {
                if (recordFiles.size() > 0) {
                    for (Map.Entry entry : (Set<Map.Entry>) this.recordFileCallbacks.entrySet()) {
                        String requestId = (String) entry.getKey();
                        VideoSliceCallback videoSliceCallback = (VideoSliceCallback) entry.getValue();
                        if (videoSliceCallback != null) {
                            A4xCommonEntity.ErrorMessage timeout = A4xCommonEntity.ErrorMessage.ERR_TIMEOUT;
                            videoSliceCallback.onError(timeout.index, timeout.value);
                            LiveSdkLogger.e(this.TAG, "PlayControl stop, datachannel cmd call timeout, requestId=" + requestId);
                        }
                    }
                }
                this.recordFileCallbacks.clear();
            }
            HashMap commands = this.commandCallbacks;
            if (commands != null) {
                commands.clear();
            }
            HashMap recordDays = this.hasRecordDaysCallbacks;
            if (recordDays != null) {
                if (recordDays.size() > 0) {
                    for (Map.Entry entry : (Set<Map.Entry>) this.hasRecordDaysCallbacks.entrySet()) {
                        String requestId = (String) entry.getKey();
                        DayRecordCallback dayRecordCallback = (DayRecordCallback) entry.getValue();
                        if (dayRecordCallback != null) {
                            A4xCommonEntity.ErrorMessage timeout = A4xCommonEntity.ErrorMessage.ERR_TIMEOUT;
                            dayRecordCallback.onError(timeout.index, timeout.value);
                            LiveSdkLogger.e(this.TAG, "PlayControl stop, datachannel cmd call timeout, requestId=" + requestId);
                        }
                    }
                }
                this.hasRecordDaysCallbacks.clear();
            }
            DelayRequestManager delayRequestManager = this.delayCaller;
            if (delayRequestManager != null) {
                // The delay manager is stopped after all maps are empty and while the lock is
                // still held, so any delay event that arrives afterwards finds no entry and does
                // nothing.
                delayRequestManager.stop();
            }
        }
    }

    /**
     * This is fire-and-forget: no delay task or callback is registered, and a failed send is only
     * logged. The range goes with end 0 through toSeekPlayJson, while the record queries use
     * toJson with both bounds.
     */
    public void startPlayback(long begin) {
        boolean remote = this.safemoEnabled;
        LiveSdkLogger.d(this.TAG, "startPlaybackX enter");
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId();
        command.action = "startPlaySdVideo";
        command.parameters = new CommonEntry.PlayRangeMessage(begin, 0L).toSeekPlayJson();
        command.isBinary = remote;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "startPlaybackX send failed");
        }
    }

    /**
     * Follows the same fire-and-forget path as startPlayback, with no parameters.
     */
    public void stopPlayback() {
        boolean remote = this.safemoEnabled;
        LiveSdkLogger.d(this.TAG, "stopPlaybackX enter");
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId();
        command.action = "stopPlaySdVideo";
        command.isBinary = remote;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "stopPlaybackX send failed");
        }
    }

    /**
     * inappsn becomes the request id and action the command name, and value is wrapped by
     * ReturnValueMessage. No target is set and no callback is stored.
     */
    public void datachannelAnswerX(String inappsn, String action, String value, boolean bBin) {
        LiveSdkLogger.d(this.TAG, "datachannelAnswerX enter");
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = inappsn;
        command.action = action;
        command.parameters = new CommonEntry.ReturnValueMessage(value).toJson();
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "datachannelAnswerX send failed");
        }
    }

    public void setLiveResolutionX(String inappSn, String reso, ResultCallback callback, boolean bBin) {
        LiveSdkLogger.d(this.TAG, "setLiveResolutionX enter liveSN:" + inappSn + ", resolution:" + reso);
        // Registered with 5, where every other tracked command here uses 40.
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            // The delay task and the callback are stored together under the lock before sending,
            // so a reply that comes back at once finds both.
            this.delayCaller.cacheDelayRequestCall(5, makeRequestId, "setLiveResolution", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.parameters = new CommonEntry.ResolutionMessage(reso).toJson();
        command.action = "setLiveResolution";
        command.targetId = inappSn;
        command.isBinary = bBin;
        // Of all the tracked commands, only this one undoes its registration on a failed send. The
        // delay task is removed and, if the callback is still pending, it gets onError(-1, "") and
        // is dropped. The others leave their entry for a reply, delayListener or stop().
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.e(this.TAG, "setLiveResolutionX failed");
            synchronized (this.lock) {
                DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(command.requestId);
                // A null task leaves nothing to fail here, and the callback is not touched.
                if (removeDelayTaskByRequestId == null) {
                    LiveSdkLogger.e(this.TAG, "AsyncDelayCaller task is null");
                } else if (this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                    LiveSdkLogger.e(this.TAG, "mNormalDelayRequest request is null");
                } else {
                    ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(-1, "");
                    this.commandCallbacks.remove(removeDelayTaskByRequestId.requestId);
                }
            }
        }
    }

    /**
     * The target is sn as given. A failed send is only logged, which leaves the entry for a reply,
     * delayListener or stop().
     */
    public void triggerAlarmX(String sn, ResultCallback callback, boolean bBin) {
        LiveSdkLogger.d(this.TAG, "triggerAlarmX enter");
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "triggerAlarm", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "triggerAlarm";
        command.targetId = sn;
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "triggerAlarmX send failed");
        }
    }

    /**
     * Dispatches a device reply. params.deviceId holds the action name, params.sessionId the
     * request id, params.flags the device's return value and params.token the payload. Tracked
     * actions remove their delay task first; a null task is logged as a timeout and the reply is
     * dropped.
     */
    public void onCommandResponse(DataChannelCommander.Params params) {
        LiveSdkLogger.d(this.TAG, "PlayControl, onCommandResponse, command.action=" + params.deviceId + ", requestId=" + params.sessionId);
        // Callbacks run while this lock is held. A callback that calls a command method on the
        // same thread re-enters the lock, which Java monitors allow.
        synchronized (this.lock) {
            switch (params.deviceId) {
                // Replies to starting and stopping live video are only logged, since those
                // commands register no callback.
                case "startLive":
                    LiveSdkLogger.d(this.TAG, "onCommandResponse, CMD_START_LIVE response");
                    break;
                case "stopLive":
                    LiveSdkLogger.e(this.TAG, "onCommandResponse, CMD_STOP_LIVE response");
                    break;
                case "getSdVideoList": {
                    // A non-zero flags value goes to onError as the code, and zero gives
                    // onComplete(0, info) with a VideoSliceInfo built from token. For example,
                    // flags=3 gives onError(3, "").
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    // With no stored callback there is nothing to call, and the case ends without
                    // another remove.
                    if (this.recordFileCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    VideoSliceInfo videoSliceInfo = new VideoSliceInfo(params.token);
                    if (params.flags != 0) {
                        LiveSdkLogger.e(this.TAG, "CMD_GET_RECORD_FILE_LIST failed, returnVal=" + params.flags);
                        ((VideoSliceCallback) this.recordFileCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(params.flags, "");
                    } else {
                        LiveSdkLogger.e(this.TAG, "CMD_GET_RECORD_FILE_LIST SUCC");
                        ((VideoSliceCallback) this.recordFileCallbacks.get(removeDelayTaskByRequestId.requestId)).onComplete(0, videoSliceInfo);
                    }
                    this.recordFileCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                case "getSdHasVideoDays": {
                    // Same shape as the record list case, but with a DayRecordInfo built from
                    // token and the hasRecordDaysCallbacks map.
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    if (this.hasRecordDaysCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    DayRecordInfo dayRecordInfo = new DayRecordInfo(params.token);
                    if (params.flags != 0) {
                        LiveSdkLogger.e(this.TAG, "CMD_GET_HAS_RECORD_DAYS failed, returnVal=" + params.flags);
                        ((DayRecordCallback) this.hasRecordDaysCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(params.flags, "");
                    } else {
                        ((DayRecordCallback) this.hasRecordDaysCallbacks.get(removeDelayTaskByRequestId.requestId)).onComplete(0, dayRecordInfo);
                    }
                    this.hasRecordDaysCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                case "changeTransceiverOffer":
                case "triggerAlarm":
                case "setLiveResolution":
                case "setWhiteLight": {
                    // These four actions share plain success or failure: flags 0 gives
                    // onSuccess(0, ""), and any other value gives onError(flags, "").
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    if (this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    if (params.flags != 0) {
                        ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(params.flags, "");
                    } else {
                        ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onSuccess(0, "");
                    }
                    this.commandCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                // Seek replies are ignored, and returning from inside synchronized still releases
                // the lock.
                case "replaySeek":
                    return;
                case "rotate": {
                    LiveSdkLogger.d(this.TAG, "onCommandResponse, PTZ_CONTROL, response=" + params.token);
                    // The caller is never given an error for a rotate reply. flags is wrapped in
                    // an IntHolder and sent as JSON through onSuccess, so flags=1 gives
                    // onSuccess(0, the JSON of an IntHolder whose value is 1).
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    if (this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    // the device's return value is handed back as JSON
                    IntHolder intHolder = new IntHolder();
                    intHolder.value = params.flags;
                    ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onSuccess(0, JSON.toJSONString(intHolder));
                    this.commandCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                case "moveToCoordinate": {
                    // Reports like the four plain actions above. The stored callback is the
                    // ForwardingCallback from movePreSetCoordinateX, which passes the result on.
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    if (this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    if (params.flags != 0) {
                        ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(params.flags, "");
                    } else {
                        ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onSuccess(0, "");
                    }
                    this.commandCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                // On success, the token payload reaches the caller only through a
                // ForwardingCallback, and addPresetCoordinateX always stores one. If the entry
                // were some other ResultCallback, the case would break before the remove and leave
                // the entry in the map.
                case "getCurCoordinate": {
                    DelayRequestManager.DelayTask removeDelayTaskByRequestId = this.delayCaller.removeDelayTaskByRequestId(params.sessionId);
                    if (removeDelayTaskByRequestId == null) {
                        LiveSdkLogger.e(this.TAG, "onCommandResponse, request response timeout,action=" + params.deviceId);
                        break;
                    }
                    if (this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) == null) {
                        break;
                    }
                    if (params.flags != 0) {
                        ((ResultCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId)).onError(params.flags, "");
                    } else {
                        ForwardingCallback forwardingCallback = this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) instanceof ForwardingCallback ? (ForwardingCallback) this.commandCallbacks.get(removeDelayTaskByRequestId.requestId) : null;
                        if (forwardingCallback == null) {
                            break;
                        }
                        // token is passed through unparsed.
                        forwardingCallback.onSuccess(0, params.token);
                    }
                    this.commandCallbacks.remove(removeDelayTaskByRequestId.requestId);
                    break;
                }
                // These actions have no reply handling.
                case "requestChangeTransceiverOffer":
                case "startPlaySdVideo":
                case "stopPlaySdVideo":
                case "replayDevReport":
                default:
                    break;
            }
        }
    }

    /**
     * When the channel is missing or not ready, nothing is sent, registered or called back, so the
     * caller gets no result at all.
     */
    public void PTZControlX(float pitch, float yaw, ResultCallback callback, boolean bBin) {
        DataChannelCommander dataChannelCommander = this.dataChannel;
        if (dataChannelCommander == null || !dataChannelCommander.ready()) {
            return;
        }
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            // Registered under the action name rotate, which is also the case onCommandResponse
            // matches for the reply.
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "rotate", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "rotate";
        // pitch and yaw go into OrientationMessage as given, with no range check here.
        command.parameters = new CommonEntry.OrientationMessage(pitch, yaw).toJson();
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "PTZControlX send failed");
        }
    }

    /**
     * Works over REST. errCode 0 passes the raw response to onSuccess, and any other code goes to
     * onError with an empty message. No data-channel state or delay task is involved.
     */
    public void deletePresetCoordinate(String fpsName, int index, final ResultCallback callback) {
        RestApiClient.instance().delPresetCoordinate(fpsName, index, new RestApiClient.StringCallback() {
            @Override
            public void onResponse(int errCode, String response) {
                androidx.viewpager.widget.SharedHelpers.logDebug("deletePresetCoordinate, response=", response, PlayControl.this.TAG);
                if (errCode == 0) {
                    callback.onSuccess(errCode, response);
                } else {
                    callback.onError(errCode, "");
                }
            }
        });
    }

    /**
     * Over REST. If errCode is 0 but the body does not parse as a JSON object, the callback gets
     * onError with -1.
     */
    public void getPresetCoordinate(String fpsName, final ResultCallback callback) {
        RestApiClient.instance().getPresetCoordinate(fpsName, new RestApiClient.StringCallback() {
            @Override
            public void onResponse(int errCode, String response) {
                androidx.viewpager.widget.SharedHelpers.logDebug("getPresetCoordinate, response=", response, PlayControl.this.TAG);
                if (errCode == 0) {
                    try {
                        new NoOpHolder();
                        // only passes the response on if it parses as JSON
                        new JSONObject(response);
                        // The parsed object is discarded; the callback receives the original
                        // string.
                        callback.onSuccess(0, response);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(-1, "");
                        return;
                    }
                }
                // A non-zero transport code reaches the callback unchanged.
                callback.onError(errCode, "");
            }
        });
    }

    /**
     * Returns without a result if the channel is missing or not ready. The caller's callback is
     * wrapped in a ForwardingCallback, so a null callback becomes a wrapper that swallows the
     * reply.
     */
    public void movePreSetCoordinateX(String coord_name, ResultCallback callback, boolean bBin) {
        androidx.viewpager.widget.SharedHelpers.logDebug("movePreSetCoordinateX name:", coord_name, this.TAG);
        DataChannelCommander dataChannelCommander = this.dataChannel;
        if (dataChannelCommander == null || !dataChannelCommander.ready()) {
            return;
        }
        String makeRequestId = makeRequestId();
        ForwardingCallback forwardingCallback = new ForwardingCallback();
        forwardingCallback.callback = callback;
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "moveToCoordinate", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, forwardingCallback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "moveToCoordinate";
        // The preset is addressed by name through CoordinateMessage.
        command.parameters = new CommonEntry.CoordinateMessage(coord_name).toJson();
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "movePreSetCoordinateX send failed");
        }
    }

    /**
     * Sends getCurCoordinate with no parameters and hands the device's reply payload, the token,
     * to the callback unchanged. Like movePreSetCoordinateX, it returns with no result when the
     * channel is not ready.
     */
    public void addPresetCoordinateX(String name, String desc, ResultCallback callback, boolean bBin) {
        androidx.viewpager.widget.SharedHelpers.logDebug("addPresetCoordinateX name:", name, this.TAG);
        DataChannelCommander dataChannelCommander = this.dataChannel;
        if (dataChannelCommander == null || !dataChannelCommander.ready()) {
            return;
        }
        String makeRequestId = makeRequestId();
        ForwardingCallback forwardingCallback = new ForwardingCallback();
        forwardingCallback.callback = callback;
        synchronized (this.lock) {
            // Registered under getCurCoordinate, so the reply takes the token-forwarding case in
            // onCommandResponse.
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "getCurCoordinate", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, forwardingCallback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "getCurCoordinate";
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "addPresetCoordinateX send failed");
        }
    }

    /**
     * The local SDP goes out wrapped in OfferMessage. The reply is plain success or failure, and
     * no SDP is passed back to the callback.
     */
    public void changeTransceiverOfferX(String localsdp, ResultCallback callback, boolean bBin) {
        LiveSdkLogger.d(this.TAG, "changeTransceiverOfferX enter");
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "changeTransceiverOffer", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "changeTransceiverOffer";
        command.parameters = new CommonEntry.OfferMessage(localsdp).toJson();
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "changeTransceiverOfferX send failed");
        }
    }

    /**
     * Returns with no result if the channel is missing or not ready.
     */
    public void SetWhiteLightX(String inappSn, boolean onOff, ResultCallback callback, boolean bBin) {
        DataChannelCommander dataChannelCommander = this.dataChannel;
        if (dataChannelCommander == null || !dataChannelCommander.ready()) {
            return;
        }
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "setWhiteLight", true, this.delayListener);
            this.commandCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.action = "setWhiteLight";
        command.targetId = inappSn;
        command.requestId = makeRequestId;
        // On is sent as 2 and off as 1, not as 1 and 0.
        command.parameters = new CommonEntry.IntValueMessage(onOff ? 2 : 1).toJson();
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "SetWhiteLightX send failed");
        }
    }

    /**
     * A fresh request id is made, but nothing is registered for a reply and a failed send is only
     * logged.
     */
    public void closeP2PX(String sn, boolean bBin) {
        LiveSdkLogger.d(this.TAG, "closeP2PX enter liveSN:" + sn);
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId();
        command.action = "closeP2P";
        command.targetId = sn;
        command.isBinary = bBin;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "closeP2PX send failed");
        }
    }

    /**
     * Uses the same registration as getRecordFileList, but stores the callback in
     * hasRecordDaysCallbacks. Its send is the only one here whose second sendCmdMessage argument
     * is true.
     */
    public void getHasRecordDays(long beginTime, long endTime, DayRecordCallback callback) {
        boolean remote = this.safemoEnabled;
        LiveSdkLogger.d(this.TAG, "getHasRecordDaysX enter startTime:" + beginTime + ", stopTime" + endTime);
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "getSdHasVideoDays", true, this.delayListener);
            this.hasRecordDaysCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "getSdHasVideoDays";
        command.parameters = new CommonEntry.PlayRangeMessage(beginTime, endTime).toJson();
        command.isBinary = remote;
        if (this.dataChannel.sendCmdMessage(command, true) != 0) {
            LiveSdkLogger.d(this.TAG, "getHasRecordDaysX send failed");
        }
    }

    /**
     * Returns -1 if the send fails and 0 otherwise. The callback stays registered either way, so
     * after a failed send it can still be reached through delayListener or stop().
     */
    public int getRecordFileList(long beginTime, long endTime, VideoSliceCallback callback) {
        boolean remote = this.safemoEnabled;
        LiveSdkLogger.d(this.TAG, "getRecordFileListX enter startTime:" + beginTime + ", stopTime" + endTime);
        String makeRequestId = makeRequestId();
        synchronized (this.lock) {
            this.delayCaller.cacheDelayRequestCall(40, makeRequestId, "getSdVideoList", true, this.delayListener);
            this.recordFileCallbacks.put(makeRequestId, callback);
        }
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId;
        command.action = "getSdVideoList";
        command.parameters = new CommonEntry.PlayRangeMessage(beginTime, endTime).toJson();
        command.isBinary = remote;
        int i = 0;
        if (this.dataChannel.sendCmdMessage(command, false) != 0) {
            LiveSdkLogger.d(this.TAG, "getRecordFileListX send failed");
            i = -1;
        }
        return i;
    }

    // Passes results on to the wrapped callback, if one is set.
    public static final class ForwardingCallback implements ResultCallback {
        /**
         * May be null, in which case both methods do nothing.
         */
        ResultCallback callback;

        @Override
        public void onSuccess(int errCode, String result) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onSuccess(errCode, result);
            }
        }

        @Override 
        public void onError(int errCode, String errMsg) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onError(errCode, errMsg);
            }
        }
    }

    /**
     * When A4xServiceContext reports isSafemoApp() and remote is true, a useDevice command naming
     * the device and resolution goes out first, then startLive. Both are fire-and-forget and are
     * sent back to back without waiting for a reply.
     */
    public void startLive(String resolution, String deviceId) {
        boolean remote = this.safemoEnabled;
        LiveSdkLogger.d(this.TAG, "startLiveX resolution:" + resolution + ", liveSN:" + deviceId);
        if (A4xServiceContext.instance().isSafemoApp() && remote) {
            JSONObject json = new JSONObject();
            // A JSONException from put is only printed, and the command is still sent with
            // whatever fields were added before it.
            try {
                json.put("action", "useDevice");
                json.put("targetId", deviceId);
                json.put("resolution", resolution);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DataChannelCommander.Command cmd = new DataChannelCommander.Command();
            cmd.requestId = makeRequestId();
            cmd.action = "useDevice";
            cmd.parameters = json.toString();
            cmd.targetId = deviceId;
            cmd.isBinary = remote;

            if (dataChannel.sendCmdMessage(cmd, false) != 0) {
                androidx.viewpager.widget.SharedHelpers.logDebug("useDevice send failed, devSN:", deviceId, TAG);
            }
        }

        JSONObject params = new JSONObject();
        try {
            // size is mapped by MediaCodecUtils.mapVideoSize from the same resolution string that
            // is sent alongside it.
            params.put("size", MediaCodecUtils.mapVideoSize(resolution));
            params.put("resolution", resolution);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId();
        command.action = "startLive";
        command.parameters = params.toString();
        // The target here is deviceId even when remote is false, whereas stopLive nulls it.
        command.targetId = deviceId;
        command.isBinary = remote;

        if (dataChannel.sendCmdMessage(command, false) != 0) {
            androidx.viewpager.widget.SharedHelpers.logDebug("startLiveX send failed, liveSN:", deviceId, TAG);
        }
    }

    /**
     * The target serial becomes null when safemoEnabled is false, and the log and failure messages
     * then show that null.
     */
    public void stopLive(String deviceId) {
        boolean remote = safemoEnabled;
        String targetSn = remote ? deviceId : null;
        LiveSdkLogger.d(TAG, "stopLiveX liveSN:" + targetSn);
        DataChannelCommander.Command command = new DataChannelCommander.Command();
        command.requestId = makeRequestId();
        command.action = "stopLive";
        command.targetId = targetSn;
        command.isBinary = remote;

        if (dataChannel.sendCmdMessage(command, false) != 0) {
            androidx.viewpager.widget.SharedHelpers.logDebug("stopLiveX send failed, liveSN:", targetSn, TAG);
        }
    }

    /**
     * Builds the current millisecond time, a dash and a random number from 0 to 999, for example
     * 12345-678. Two ids made in the same millisecond match with a chance of 1 in 1000, and a
     * later put with that id replaces the earlier callback in its map. synchronized here locks
     * this object, not lock.
     */
    public synchronized String makeRequestId() {
        return String.valueOf(System.currentTimeMillis()) + "-" + new Random().nextInt(1000);
    }
}
