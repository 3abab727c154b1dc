package com.a4x.player.internal;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.A4xSurfaceRender;
import com.a4x.player.A4xVideoViewRender;
import com.a4x.player.AppConfig;
import com.a4x.player.DeviceModelHolder;
import com.a4x.player.DevicePlayer;
import com.a4x.player.EncoderListener;
import com.a4x.player.LocalAudioListener;
import com.a4x.player.PlayerStateListener;
import com.a4x.player.ReportListener;
import com.a4x.player.ResultCallback;
import com.a4x.player.StationParams;
import com.a4x.player.StringPair;
import com.a4x.player.VideoFrameSink2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MediaPlayerImpl implements DevicePlayer {
   WeakReference<PlayerStateListener> hostRef;
   WeakReference<EglSurfaceViewRenderer> renderViewRef;
   WeakReference<A4xSurfaceRender> surfaceRenderRef;
   String deviceSn;

   LogReporter eventReporter;
   private VideoFrameSink2 decodeVideoListener;
   private EncoderListener encodeVideoListener;
   private boolean manualRtcClose = true;
   boolean isStartTimeout;
   A4xCommonEntity.NetworkMode networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
   int playerState = 0;
   private double volume = 3.0;
   private WeakReference<LocalAudioListener> audioListenerRef;
   private EglSurfaceViewRenderer.FirstFrameListener firstFrameObserver;
   private String clickId;
   private Boolean keepalive;
   boolean speakEnabled = false;
   private StringPair apPlayParam;
   private LocalAudioListener audioObserver;
   CommonEntry.PlayerType playerType = CommonEntry.PlayerType.PLAYER_IDLE;
   String resolution = "1280x720";
   private DeviceModelHolder apReporter;
   boolean idle = true;
   A4xSignal.SignalConnState signalState = A4xSignal.SignalConnState.SIGNAL_IDLE;
   Boolean firstFrameReported;
   Boolean audioTestEnabled;
   StationParams config;
   NativePeerConnection nativePeerConnection;
   private SignalClient signalClient;
   DeviceCommandClient builder;

   @Override
   public void setLogLevel(int level, String logFilePath) {
      LiveSdkLogger.d("MediaPlayer", "setLogLevel,level=" + level + ", filePath=" + logFilePath);
      // The WebRTC log is named after the device serial, for example "SN1_webrtc.log", or after
      // the current time in milliseconds when local debug logging is on.
      if (CommonEntry.debugWebrtc()) {
         String debugWebrtcPath = this.deviceSn + "_webrtc.log";
         if (CommonEntry.localDebugLog()) {
            debugWebrtcPath = System.currentTimeMillis() + "_webrtc.log";
         }

         NativePeerConnectionFactory.instance().openRTCLog(debugWebrtcPath);
      }

      // The level and path arguments are only logged. The signal client always gets level 1 and is
      // skipped when absent.
      if (CommonEntry.debugSignal() && this.signalClient != null) {
         String debugSignalPath = LiveSdkLogger.getLogFileDir() + "a4x_signal.log";
         if (CommonEntry.localDebugLog()) {
            debugSignalPath = LiveSdkLogger.getLogFileDir() + this.deviceSn + "_" + System.currentTimeMillis() + "_wss.log";
         }

         this.signalClient.setLogLevel(1, debugSignalPath);
      }
   }

   @Override
   public void setLogReportListener(ReportListener listener) {
      // The listener is dropped when there is no reporter.
      if (this.eventReporter != null) {
         this.eventReporter.setReportListener(listener);
      }
   }

   @Override
   public void setPlayerStateListener(PlayerStateListener listener) {
      LiveSdkLogger.d("MediaPlayer", "=====setPlayerStateListener, listener=" + listener);
      this.hostRef = new WeakReference<>(listener);
   }

   @Override
   public void setKeepalive() {
      LiveSdkLogger.d("MediaPlayer", "setKeepalive");
      this.keepalive = Boolean.TRUE;
   }

   @Override
   public int startLive(String resolution, StationParams config) {
      LiveSdkLogger.i("MediaPlayer", "startLive enter---webrtc,signal state=" + this.signalState + ", player state=" + this.playerState + ", resolution=" + resolution + " " + config.toString() + ", this:" + this);
      // Only start when the player is neither opening (1) nor playing (2).
      if (this.playerState != 2 && this.playerState != 1) {
         if (config.isAPMode) {
            this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_AP;
         } else {
            this.networkMode = A4xCommonEntity.NetworkMode.NET_MODE_WIFI;
         }

         this.checkVideoDecodeType();
         this.idle = false;
         // Clears the close flags left by a previous session before connecting again.
         this.manualRtcClose = false;
         if (this.nativePeerConnection != null) {
            this.nativePeerConnection.isCloseRtcRequested = false;
         }

         this.isStartTimeout = false;
         this.playerType = CommonEntry.PlayerType.PLAYER_LIVE;
         this.resolution = resolution;
         // Copies the new settings into the existing config object, so this.config must already be
         // non-null; the later reads of listenEnabled and targetId use this copy, while isAPMode
         // above comes from the argument.
         this.config.reset(config);
         this.clickId = "click-" + System.currentTimeMillis();
         this.firstFrameReported = true;
         this.audioTestEnabled = false;
         // The play type is "live" when listening is enabled and "bind" otherwise.
         String nativePlayType = "bind";
         if (this.config.listenEnabled) {
            nativePlayType = "live";
         }

         A4xEventTracker.nativeUpdateCommonParam(this.deviceSn, (new A4xEventTracker.TrackPointCommonParam.Builder()).playType(nativePlayType).build());
         int[] wh = MediaCodecUtils.getSupportMaxWidthHeightCodec();
         // For example {1920, 1080} gives "1920x1080".
         String supportSizeRange = String.valueOf(wh[0]) + "x" + String.valueOf(wh[1]);
         A4xEventTracker.nativeUpdateLiveStreamParam(this.deviceSn, (new A4xEventTracker.TrackLiveStreamParam.Builder()).resolution(resolution).liveSN(this.config.targetId).supportSizeRange(supportSizeRange).clickId(this.clickId).build());
         EventTrackProxy.nativeTrackLiveStream(this.deviceSn, "live_start", 0);
         this.resetVideoCapturer();
         // Cancels any pending delayed P2P close by name, so a close queued by the last session
         // cannot fire during this one.
         TimerManager.instance().cancel(this.getDelayCloseP2pName());
         this.eventReporter.report("liveStart", "start live play", this.createStatsRecord("startLive"));
         // The order matters: the state becomes opening (1) before the play timeout is restarted,
         // the P2P connect begins and start-play is sent. Ending any earlier timeout first keeps
         // only one running.
         this.updateState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
         this.endPlayTimeout();
         this.beginPlayTimeout();
         this.startP2pConnect();
         this.sendStartPlay();
         LiveSdkLogger.i("MediaPlayer", "startLive done");
         return 0;
      } else {
         LiveSdkLogger.w("MediaPlayer", "startLive, player have open or playing");
         if (this.hostRef != null && this.hostRef.get() != null) {
            // Falls back to the device serial when the config has no targetId.
            String releaseId = config.targetId;
            if (releaseId == null) {
               releaseId = this.deviceSn;
            }

            ((PlayerStateListener)this.hostRef.get()).onState(releaseId, this.playerState, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS);
         }

         // A rejected call returns the current state, 1 or 2, which is never 0, so callers can
         // tell it from a started live.
         return this.playerState;
      }
   }

   @Override
   public void speakEnable(boolean enable) {
      LiveSdkLogger.d("MediaPlayer", "speakEnable, enable:" + enable);
      // Without a peer connection nothing changes: not the flag, not the audio mode, and no event
      // is tracked.
      if (this.nativePeerConnection != null) {
         this.speakEnabled = enable;
         if (enable) {
            A4xAudioSet.setVoiceMode(AppConfig.instance().getContext());
         } else {
            A4xAudioSet.setNormalMode(AppConfig.instance().getContext());
         }

         this.nativePeerConnection.enableLocalSpeech(enable);
         HashMap<String, Object> params = new HashMap<>();
         params.put("click_id", this.clickId);
         A4xEventTracker.nativeTrackEvent(this.deviceSn, enable ? "open_speech" : "close_speech", params);
      }

   }

   @Override
   public void setVolume(double volume) {
      LiveSdkLogger.d("MediaPlayer", "setVolume, volume=" + volume);
      this.volume = volume;
      this.nativePeerConnection.setRemoteVolume(volume);
   }

   @Override
   public void setResolution(String deviceSn, String resolution, ResultCallback callback) {
      LiveSdkLogger.d("MediaPlayer", "=====setResolution, resolution=" + resolution);
      if (this.resolution != resolution) {
         this.builder.setLiveResolution(deviceSn, resolution, callback);
      }

      this.resolution = resolution;
   }

   @Override
   public void setPreset(String preset, ResultCallback callback) {
      if (this.builder != null) {
         this.builder.movePreSetCoordinate(preset, callback);
      }

   }

   @Override
   public void setRender(A4xSurfaceRender render) {
      LiveSdkLogger.d("MediaPlayer", "setRender, render=" + render);
      if (this.surfaceRenderRef != null && this.surfaceRenderRef.get() == render) {
         LiveSdkLogger.d("MediaPlayer", "setRender, same render");
      } else {
         // The old sink is removed only while its weak reference still holds it.
         if (this.nativePeerConnection != null && this.surfaceRenderRef != null && this.surfaceRenderRef.get() != null) {
            LiveSdkLogger.d("MediaPlayer", "setRender removeVideoSink");
            this.nativePeerConnection.removeVideoSink(this.surfaceRenderRef.get());
         }

         this.surfaceRenderRef = new WeakReference<>(render);
         ((A4xSurfaceRender)this.surfaceRenderRef.get()).setFirstFrameRenderObserver(this.firstFrameObserver);
      }

      // Runs even when the render is unchanged, so the same sink is added again.
      if (this.nativePeerConnection != null && this.surfaceRenderRef.get() != null) {
         LiveSdkLogger.d("MediaPlayer", "setRender, addVideoSink");
         this.nativePeerConnection.addVideoSink(this.surfaceRenderRef.get());
      }

   }

   @Override
   public void setRenderView(A4xVideoViewRender video) {
      LiveSdkLogger.i("MediaPlayer", "setRenderView, view=" + video);
      if (this.renderViewRef != null && this.renderViewRef.get() == video) {
         LiveSdkLogger.d("MediaPlayer", "setRenderView, same render view");
      } else {
         if (this.nativePeerConnection != null && this.renderViewRef != null && this.renderViewRef.get() != null) {
            LiveSdkLogger.d("MediaPlayer", "setRenderView removeVideoSink");
            this.nativePeerConnection.removeVideoSink(this.renderViewRef.get());
         }

         this.renderViewRef = new WeakReference<>(video);
         ((EglSurfaceViewRenderer)this.renderViewRef.get()).firstFrameListener = this.firstFrameObserver;
      }

      if (this.nativePeerConnection != null && this.renderViewRef.get() != null) {
         LiveSdkLogger.d("MediaPlayer", "setRenderView, addVideoSink");
         this.nativePeerConnection.addVideoSink(this.renderViewRef.get());
      }

   }

   @Override
   public void setEncodeVideoListener(EncoderListener listener) {
      LiveSdkLogger.d("MediaPlayer", "setEncodeVideoListener listener:" + listener);
      // Only one encode listener may be set at a time. A second non-null one is rejected, so pass
      // null first to replace it. A non-null listener is only stored here and not attached to the
      // track.
      if (listener != null && this.encodeVideoListener != null) {
         LiveSdkLogger.e("MediaPlayer", "there exist an av callback");
      } else {
         if (listener == null && this.nativePeerConnection.getRemoteVideoTrack() != null) {
            this.nativePeerConnection.getRemoteVideoTrack().removeEncodeSink(this.encodeVideoListener);
         }

         this.encodeVideoListener = listener;
      }

   }

   @Override
   public void setDecodeVideoListener(VideoFrameSink2 listener) {
      LiveSdkLogger.d("MediaPlayer", "setDecodeVideoListener, listener:" + listener);
      // Without a remote video track the call is dropped and the listener is not recorded. Adding
      // does not remove a previously added sink.
      if (this.nativePeerConnection.getRemoteVideoTrack() != null) {
         if (listener != null) {
            this.nativePeerConnection.getRemoteVideoTrack().addSink(listener);
         } else {
            this.nativePeerConnection.getRemoteVideoTrack().removeSink(this.decodeVideoListener);
         }

         this.decodeVideoListener = listener;
      }

   }

   @Override
   public void setLocalAudioListener(LocalAudioListener listener) {
      this.audioListenerRef = new WeakReference<>(listener);
      if (this.nativePeerConnection != null) {
         // The peer connection gets the internal audioObserver, not the host listener, which is
         // held only weakly.
         this.nativePeerConnection.setLocalAudioListener(this.audioObserver);
      }

   }

   @Override
   public void setDeviceModel(DeviceModelHolder model) {
      if (this.apReporter == null) {
         this.apReporter = new DeviceModelHolder();
      }

      // Only the models are copied into a holder that is created once and reused.
      this.apReporter.models = model.models;
   }

   @Override
   public void setAPToken(String token) {
      // The token value is masked in the log.
      LiveSdkLogger.i("MediaPlayer", "setAPToken, token=" + (token == null ? "null" : "***") + ", mAPPlayParam=" + this.apPlayParam);
      // The token is dropped when there are no AP play params yet.
      if (this.apPlayParam != null) {
         this.apPlayParam.first = token;
      }

   }

}
