package com.a4x.player.internal;
import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xServiceContext;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.DevicePlayer;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.ResultCallback;
import com.a4x.player.StationParams;
import com.a4x.player.VideoFrameSink2;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import org.webrtc.PeerConnection;

public final class MediaPlayerImpl implements DevicePlayer{
    private final static String TAG = "MediaPlayer";
    A4xCommonEntity.NetworkMode mNetworkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
    /**
     * Current player state
     */
    int state = 0;

    /**
     * Player type
     */
    CommonEntry.PlayerType mPlayerType = CommonEntry.PlayerType.PLAYER_IDLE;

    /**
     * Keep connection status
     */
    private Boolean mKeepalive;
    /**
     * Keep player state callback
     */
    WeakReference<PlayerStateListener> mPlayerStateListener;
    /**
     * Whether the start-play command has already been sent
     */
    boolean mHaveSendStartPlay;


    private VideoFrameSink2 decodeVideoListener;

    private final Object eventLock;
    private double mVolume = 3.0;
    boolean mSpeakActive = false;
    private long mBack2Live = 0L;
    String mStreamId = "1280x720";
    private int mCloseDelayS = 20;
    String mNetworkType = "unknown";
    double mCurrentSpeed;
    boolean isIdle = true;
    private EncodeCallback.FirstEncodeFrameObserver frameSourceHolder;

    StationParams mStation;

    P2PConnection mConnection;

    LogReporter mEventTrack;

    PlayControl mCmdAgent;

    WeakReference<EglSurfaceViewRenderer> mViewRender;
    WeakReference<A4xSurfaceRender> mSurfaceRender;


    String mDeviceSn;
    private boolean mServerClosedRtc = true;

    String mLiveTimerName;
    String mFirstFrameTimerName;
    String mCheckTimerName;

    /**
     * 发送开始播放
     */
    private void sendStartPlay() {
        LiveSdkLogger.i(TAG, "sendStartPlay, PeerConnectionState:" + mConnection.getState() + ", mPlayerType:" + mPlayerType);
        // Nothing is sent once the player is in state 3, 4 or 6. A restart has to move it out of
        // those states first.
        if (state == 4
                || state == 6
                || state == 3) {
            LiveSdkLogger.w(TAG, "sendStartPlay player have failed or closed, state:" + state);
            return;
        }

        // Once this flag is set, a second call does nothing.
        if (mHaveSendStartPlay) {
            LiveSdkLogger.w(TAG, "sendStartPlay mHaveSendStartPlay is true");
            return;
        }

        switch (mPlayerType) {
            case PLAYER_LIVE:
                // Renderers are attached only while the connection is CONNECTED, but startLive is
                // sent either way. When both renderers are present, frameSourceHolder.start runs
                // twice.
                if (mConnection != null && mViewRender != null
                        && mConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    mConnection.addVideoSink(mViewRender.get());
                    frameSourceHolder.start(mConnection.getRemoteVideoTrack());
                }
                if (mConnection != null && mSurfaceRender != null
                        && mConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    mConnection.addVideoSink(mSurfaceRender.get());
                    frameSourceHolder.start(mConnection.getRemoteVideoTrack());
                }
                mCmdAgent.startLive(mStreamId, mStation.targetId);
                // The first-frame timeout is armed only outside the Safemo app, and only if the
                // player is still playable and still of the live type.
                if (!A4xServiceContext.instance().isSafemoApp() && isPlayable()
                        && this.mPlayerType == CommonEntry.PlayerType.PLAYER_LIVE) {
                    LiveSdkLogger.i(TAG, "waitFirstFrameTimeout enter");
                    TimerManager.instance().checkIfExist(mFirstFrameTimerName,
                            new FirstFrameTimerCallback(this));
                }
                break;
            case PLAYER_PLAYBACK:
                // Playback is started only when mBack2Live is positive. With 0, nothing is
                // attached or sent.
                if (mBack2Live > 0L) {
                    if (mConnection != null && mViewRender != null
                            && mConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        mConnection.addVideoSink(mViewRender.get());
                        frameSourceHolder.start(mConnection.getRemoteVideoTrack());
                    }
                    if (mConnection != null && mSurfaceRender != null
                            && mConnection.getState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        mConnection.addVideoSink(mSurfaceRender.get());
                        frameSourceHolder.start(mConnection.getRemoteVideoTrack());
                    }
                    mCmdAgent.startPlayback(mBack2Live);
                }
                break;
            default:
                LiveSdkLogger.e(TAG, "sendStartPlay current is not playing type");
                break;
        }
    }

    private void scheduleForClosePlayer(int delay) {
        LiveSdkLogger.i(TAG, "scheduleForClosePlayer, delay=" + delay);
        CommonEntry.UserDataRunnable closeTask = new CommonEntry.UserDataRunnable() {
            public String delayCloseName;
            public String targetId;

            @Override
            public void run() {
                LiveSdkLogger.w(TAG, "scheduleForClosePlayer, time to close, state=" + state
                        + ", targetId=" + targetId + ", delayCloseName:" + delayCloseName);
                // A cancel can land after the timer has fired, so the task checks the cancel flag
                // again before closing.
                if (TimerManager.instance().haveCanceled(delayCloseName)) {
                    LiveSdkLogger.e(TAG, "scheduleForClosePlayer, mDelayCloseP2p timer have canceled");
                    return;
                }
                mCmdAgent.closeP2P(targetId);
                NativeBridge.nativeTrackLiveStream(mDeviceSn, "close_p2p", 0);
                if (!A4xServiceContext.instance().isSafemoApp()) {
                    stop();
                }
            }

            @Override
            public void setUserData(String targetId) {
                this.targetId = targetId;
            }

            @Override
            public void setUserData2(String delayCloseName) {
                this.delayCloseName = delayCloseName;
            }
        };
        // The target id and timer name are captured now, so a later change to mStation does not
        // redirect a pending close.
        closeTask.setUserData(mStation.targetId);
        closeTask.setUserData2(getDelayCloseP2pName());
        // If a close timer with this name already exists, it is kept as is and its delay is not
        // restarted.
        TimerManager.instance().checkIfExist(getDelayCloseP2pName(), new TimerManager.ExistCallback() {
            @Override
            public void onExist(boolean exist) {
                if (exist) {
                    LiveSdkLogger.i(TAG, "camera have schedule to close, sn:" + mStation.targetId);
                    return;
                }
                TimerManager.instance().schedule(getDelayCloseP2pName(), closeTask, mCloseDelayS, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * Restarts the event tracker for the current stream resolution.
     */
    private void restartEventTrack() {
        mEventTrack.terminate();
        mEventTrack.start();
        mEventTrack.resolution = mStreamId;
    }

    private void stopInternal(int closeDelayS) {
        LiveSdkLogger.i(TAG, "stopInternal, delay=" + closeDelayS + ", state=" + state);
        // Clamps the delay to 0..20 seconds. For example, -1 or 30 both become 20.
        if (closeDelayS >= 0 && closeDelayS <= 20) {
            this.mCloseDelayS = closeDelayS;
        } else {
            this.mCloseDelayS = 20;
        }
        TimerManager.instance().cancel(mLiveTimerName);
        TimerManager.instance().cancel(mFirstFrameTimerName);
        // In the Safemo app the check timer keeps running after stop.
        if (!A4xServiceContext.instance().isSafemoApp()) {
            TimerManager.instance().cancel(mCheckTimerName);
        }
        audioEnable(false);
        speakEnable(false);
        setEncodeVideoListener(null);
        setDecodeVideoListener(null);
        // Precondition: mConnection is non-null here. Unless state is 2, a connection that is
        // neither CONNECTED nor DISCONNECTED is torn down at once; otherwise the player moves to
        // state 3 and the P2P link is closed later.
        if (state != 2
                && mConnection.getState() != PeerConnection.PeerConnectionState.CONNECTED
                && mConnection.getState() != PeerConnection.PeerConnectionState.DISCONNECTED) {
            LiveSdkLogger.w(TAG, "stopInternal, connection is not available, state=" + state
                    + ", p2pState=" + mConnection.getState());
            if (!A4xServiceContext.instance().isSafemoApp()) {
                stop();
            }
        } else {
            LiveSdkLogger.w(TAG, "stopInternal, is playing normally, will schedule to close, mKeepalive:" + mKeepalive);
            updateState(3, A4xCommonEntity.ErrorMessage.ERR_OK);
            // mKeepalive must be set before this runs, because unboxing a null Boolean throws
            // NullPointerException. AP mode and keepalive keep the link open with no close timer.
            if (mNetworkMode != A4xCommonEntity.NetworkMode.NET_MODE_AP && !mKeepalive) {
                scheduleForClosePlayer(this.mCloseDelayS);
            }
        }
        PlayStats.instance().startTimestamp = 0L;
    }


    final void updateState(int state,
                           A4xCommonEntity.ErrorMessage error) {
        LiveSdkLogger.i(TAG, "updateState, state="+PlayerStateListener.MediaState.name(state)+", sn="+mDeviceSn);
        // Repeating the current state does nothing, so the listener only sees changes.
        if (this.state == state) {
            return;
        }
        this.state = state;

        // Reaching state 4 returns the player to idle and sends the signal debug log.
        if (state == 4) {
            isIdle = true;
            reportSignalDebugLog();
        }

        if (mPlayerStateListener != null && mPlayerStateListener.get() != null) {
            // States 5 and 6 are recorded but never delivered to the listener. The listener is
            // held weakly and is skipped once it has been collected.
            if (this.state == 6
                    || this.state == 5) {
                LiveSdkLogger.w(TAG, "updateState, MediaPlayState is MEDIA_STATE_CLOSING or MEDIA_STATE_CLOSED");
                return;
            }
            LiveSdkLogger.d(TAG, "updateState, state:" + this.state);
            mPlayerStateListener.get().onState(this.mStation.targetId,
                    this.state, error);
        }
    }


    final void stop() {
        LiveSdkLogger.w(TAG, "stop enter, nowtime=" + System.currentTimeMillis() + ", state="+this.state + ", sn="+mDeviceSn);
        synchronized (eventLock) {
            // The state is set to 6 first, inside eventLock, so a concurrent sendStartPlay returns
            // early.
            updateState(6, A4xCommonEntity.ErrorMessage.ERR_OK);

            isIdle = true;
            mServerClosedRtc = true;
            TimerManager.instance().cancel(mLiveTimerName);
            TimerManager.instance().cancel(mFirstFrameTimerName);
            TimerManager.instance().cancel(mCheckTimerName);
            // The delayed-close timer is cancelled too, so a pending close task does not close and
            // stop a second time.
            TimerManager.instance().cancel(getDelayCloseP2pName());

            mNetworkType = "unknown";
            mCurrentSpeed = 0.0;

            if (mCmdAgent != null) {
                mCmdAgent.closeP2P(mDeviceSn);
            }

            // Sinks are removed before mConnection.stop(). Cleared weak references are skipped.
            if (mConnection != null && mViewRender != null && mViewRender.get() != null) {
                LiveSdkLogger.d(TAG, "removeVideoSink mViewRender");
                mConnection.removeVideoSink(mViewRender.get());
            }

            if (mConnection != null && mSurfaceRender != null && mSurfaceRender.get() != null) {
                LiveSdkLogger.d(TAG, "removeVideoSink mSurfaceRender");
                mConnection.removeVideoSink(mSurfaceRender.get());
            }

            if (mEventTrack != null) {
                mEventTrack.terminate();
            }

            if (mCmdAgent != null) {
                mCmdAgent.stop();
            }

            if (decodeVideoListener != null) {
                if (mConnection != null) {
                    mConnection.removeVideoSink(decodeVideoListener);
                }
            }
            if (mConnection != null) {
                mConnection.stop();
            }
            endPlayTimeout();
        }
        LiveSdkLogger.i(TAG, "stop over, nowtime=" + System.currentTimeMillis());
    }

    @Override
    public void PTZControl(float pitch, float yaw, ResultCallback resultCallback) {
        LiveSdkLogger.i(TAG, "PTZControl, pitch:"+pitch+", yaw:"+yaw);
        // With no command agent, the request is dropped and resultCallback is never called.
        if (mCmdAgent != null) {
            mCmdAgent.PTZControl(pitch, yaw, resultCallback);
        }
    }

    @Override
    public void addPreset(String name, String hint, ResultCallback callback) {
        // With no command agent, the request is dropped and callback is never called.
        if (mCmdAgent != null) {
            mCmdAgent.addPresetCoordinate(name, hint, callback);
        }
    }
}
