/*
 * Holds one process-wide EGL context and uses it to build WebRTC peer connection factories. The
 * singleton creates the EglBase once, and both callers and each factory's hardware video encoder
 * share its context. Building a factory first runs WebRTC's global initialization, which attaches
 * a file logger only when WebRTC debugging is on and openRTCLog has already been called. It then
 * combines the caller's decoder factory and audio module with a default encoder factory. To have
 * the logger attached, openRTCLog must run before createFactory.
 */
package com.a4x.player.internal;

import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.audio.AudioDeviceModule;

import com.a4x.player.A4xServiceContext;

public final class PeerConnectionFactoryProxy {
    /**
     * Created lazily by instance(); there is one per process.
     */
    private static PeerConnectionFactoryProxy instance;
    private EglBase eglBase = null;
    /**
     * Set by openRTCLog and cleared by closeRTCLog. It is read only while a factory is being
     * created, so opening a log afterwards does not reach factories that already exist.
     */
    private LiveSdkLogger.FileLogger rtcLog;

    /**
     * Locks on the class object, the same monitor createFactory uses, so creating the instance and
     * building factories never overlap.
     */
    public static synchronized PeerConnectionFactoryProxy instance() {
        if( PeerConnectionFactoryProxy.instance == null ) {
            PeerConnectionFactoryProxy.instance = new PeerConnectionFactoryProxy();
        }

        return PeerConnectionFactoryProxy.instance;
    }

    private PeerConnectionFactoryProxy() {
        eglBase = EglBase.create();
    }

    /**
     * This is the same context given to every encoder factory, so callers can share EGL resources
     * with it.
     */
    public EglBase.Context getEglContext() {
        return eglBase.getEglBaseContext();
    }

    public PeerConnectionFactory createFactory(VideoDecoderFactory videoDecoderFactory, AudioDeviceModule audioDeviceModule) {
        // The class lock keeps the global initialize call and the factory build from running on
        // two threads at once.
        synchronized (PeerConnectionFactoryProxy.class) {
            return createPeerConnectionFactory2(eglBase.getEglBaseContext(), videoDecoderFactory, audioDeviceModule);
        }
    }

    private PeerConnectionFactory createPeerConnectionFactory2(EglBase.Context sharedContext, VideoDecoderFactory videoDecoderFactory, AudioDeviceModule audioDeviceModule) {
        LiveSdkLogger.d("PeerConnectionFactoryProxy", "createPeerConnectionFactory, eglContext="+sharedContext);
        PeerConnectionFactory.InitializationOptions.Builder initializationOptionsBuilder;

        // A4xServiceContext must already hold an application context, because WebRTC
        // initialization is built from it.
        initializationOptionsBuilder = PeerConnectionFactory.InitializationOptions.builder(A4xServiceContext.instance().getContext());

        // Both conditions are needed: the debug switch alone does nothing unless a log file has
        // been opened.
        if( CommonEntry.debugWebrtc() && rtcLog != null ) {
            LiveSdkLogger.e("PeerConnectionFactoryProxy", "createPeerConnectionFactory, rtcLog:" + Integer.toHexString(rtcLog.hashCode()));
            initializationOptionsBuilder.setInjectableLogger(rtcLog, Logging.Severity.LS_VERBOSE);
        }

        PeerConnectionFactory.InitializationOptions initializationOptions = initializationOptionsBuilder.createInitializationOptions();
        // PeerConnectionFactory.initialize runs on every createFactory call, not only the first.
        PeerConnectionFactory.initialize(initializationOptions);

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        DefaultVideoEncoderFactory videoEncoderFactory;
        // In WebRTC's API the two true flags turn on the Intel VP8 encoder and H.264 High Profile
        // for this encoder factory.
        videoEncoderFactory = new DefaultVideoEncoderFactory(sharedContext, true, true);

        // Each call returns a new factory; the encoder factory is new each time, while the decoder
        // factory and audio module are the caller's own objects.
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .createPeerConnectionFactory();
    }

    public void openRTCLog(String fileName) {
        // The file name is appended to the directory text with no separator added. For example,
        // "/logs/" plus "rtc.txt" gives "/logs/rtc.txt".
        String tempfileName = LiveSdkLogger.getLogFileDir();
        tempfileName = tempfileName + fileName;
        LiveSdkLogger.d("PeerConnectionFactoryProxy", "openRTCLog, fileName=" + fileName);

        // Any earlier logger is closed first, so at most one log file is held by this proxy.
        closeRTCLog();
        rtcLog = new LiveSdkLogger.FileLogger();
        rtcLog.open(tempfileName);
    }

    public void closeRTCLog() {
        if( rtcLog != null ) {
            rtcLog.close();
            rtcLog = null;
        }
    }
}
