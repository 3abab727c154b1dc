/*
 * Routes call audio among the speaker, a wired headset and Bluetooth, and nudges call or music
 * volume by one step. A single static HeadsetStateReceiver, registered when the class is first
 * loaded, hears wired-plug and Bluetooth-headset broadcasts. On each reported change it calls
 * setVoiceMode, which asks getHeadSetStatus for a route code and applies the matching changeTo
 * method. The class initializer reads A4xServiceContext's context, so A4xServiceContext.initialize
 * must have run before anything here is touched, or registration is made on a null context.
 */
package com.a4x.player.internal;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.a4x.player.A4xServiceContext;

public final class A4xAudioSet {

    /**
     * The listener ignores isPlug and works out the whole route again, using the context stored in
     * A4xServiceContext rather than the one from the broadcast.
     */
    private static HeadsetStateReceiver headsetReceiver = new HeadsetStateReceiver(new HeadsetStateReceiver.HeadsetStateListener() {
        public void onHeadsetState(boolean isPlug) {
            LiveSdkLogger.d("A4xAudioSet", "onHeadsetState, isPlug:" + isPlug);
            A4xAudioSet.setVoiceMode(A4xServiceContext.instance().getContext());
        }
    });


    static {
        // Runs once per class load, so this receiver is registered only once.
        headsetReceiver.registRecevier(A4xServiceContext.instance().getContext());
    }

    /**
     * SCO is stopped and SCO routing is left off, so output goes over A2DP.
     */
    public static void changeToBluetoothA2dp(Context ctx) {


        // Clears the speaker, wired and SCO routes before turning A2DP on; the audio mode is not
        // changed.
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setBluetoothA2dpOn(true);
    }

    /**
     * Opens the SCO link and routes voice over it with A2DP off. Like the wired and A2DP switches,
     * it does not set the audio mode.
     */
    public static void changeToBluetoothSco(Context ctx) {


        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    /**
     * Stops SCO and turns off the speaker and A2DP flags, leaving only the wired-headset flag on.
     */
    public static void changeToHeadset(Context ctx) {

        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    /**
     * Runs exactly the same steps as changeToSpeaker.
     */
    public static void changeToListener(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    /**
     * Sets MODE_IN_COMMUNICATION first, then clears the SCO and wired flags and turns the
     * speakerphone on.
     */
    public static void changeToSpeaker(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static boolean isPermissionGranted(@NonNull Context context) {
        // Below Android 12 this returns true without checking BLUETOOTH_CONNECT.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Each volume call moves the stream by one step and shows the system volume UI; a null
     * AudioManager makes it a no-op.
     */
    public static void lowerCallVolume(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerMusicVolume(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void raiseCallVolume(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void raiseMusicVolume(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Used by setVoiceMode when the Bluetooth permission is missing.
     */
    public static void setNormalMode(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * Picks a route from the getHeadSetStatus code: 1 gives the wired headset, 2 gives Bluetooth,
     * and any other code gives the speaker (-1 means no adapter, -2 means the adapter is off or
     * nothing is connected). For example, with Bluetooth switched off the code is -2 and audio
     * goes to the speaker.
     */
    public static void setVoiceMode(Context ctx) {

        Context context = ctx;

        // getHeadSetStatus queries Bluetooth profile states, which need BLUETOOTH_CONNECT on
        // Android 12 and later. Without that permission no route is chosen and only normal mode is
        // set, even when a wired headset is plugged in.
        if (!isPermissionGranted(context)) {
            setNormalMode(context);
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


        int state = headsetReceiver.getHeadSetStatus(context);
        if (state == 1) {
            LiveSdkLogger.d("A4xAudioSet", "isWiredHeadsetOn return true, changeToHeadset");
            changeToHeadset(context);
        } else if (state == 2) {
            // A2DP is checked before SCO; if neither is on, the current route is left as it is.
            if (audioManager.isBluetoothA2dpOn()) {
                LiveSdkLogger.d("A4xAudioSet", "isBluetoothA2dpOn return true, changeToBluetoothA2dp");
                changeToBluetoothA2dp(context);
            } else if (audioManager.isBluetoothScoOn()) {
                LiveSdkLogger.d("A4xAudioSet", "isBluetoothScoOn return true, changeToBluetoothSco");
                changeToBluetoothSco(context);
            }
        } else {
            LiveSdkLogger.d("A4xAudioSet", "change to speaker");
            changeToSpeaker(context);
        }
    }

    public static void restoreMisic() {
    }

    public static void setMisicDisable() {
    }

    public static Boolean getMuteState(String audio) {
        return Boolean.FALSE;
    }

    /**
     * Besides listening for broadcasts, it classifies the current output device for setVoiceMode.
     */
    public static class HeadsetStateReceiver extends BroadcastReceiver {

        private HeadsetStateListener listener;


        public HeadsetStateReceiver(HeadsetStateListener listener) {
            this.listener = listener;
        }

        /**
         * Returns 1 for a wired headset, 2 when A2DP, headset or profile 3 is connected, -1 when
         * the device has no Bluetooth adapter, and -2 when the adapter is off or none of those
         * profiles is connected. The wired check comes first, so a wired headset wins over
         * Bluetooth.
         */
        public int getHeadSetStatus(Context context) {

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isWiredHeadsetOn()) {
                return 1;
            }

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return -1;
            }

            if (!bluetoothAdapter.isEnabled()) {
                return -2;
            }
            int a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            // profile 3 is the health profile
            int healthState = bluetoothAdapter.getProfileConnectionState(3);
            // Used only as a found or not-found flag; which profile matched is not returned.
            int state = -1;
            if (a2dpState == BluetoothAdapter.STATE_CONNECTED) {
                state = a2dpState;
            } else if (headsetState == BluetoothAdapter.STATE_CONNECTED) {
                state = headsetState;
            } else if (healthState == BluetoothAdapter.STATE_CONNECTED) {
                state = healthState;
            }

            if (state != -1) {
                return 2;
            } else {
                return -2;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // The state is read from the adapter, not from the intent. Without the permission it
            // stays 0, which equals STATE_DISCONNECTED, so the listener hears false. Intermediate
            // states such as connecting fire nothing.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {


                int state = 0;
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (A4xAudioSet.isPermissionGranted(context)) {
                    state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                }

                if (BluetoothAdapter.STATE_CONNECTED == state) {
                    listener.onHeadsetState(true);
                }

                if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    listener.onHeadsetState(false);
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {

                // A state extra of 0 reports unplugged and 1 reports plugged; other values or a
                // missing extra are ignored.
                if (intent.hasExtra("state")) {

                    if (intent.getIntExtra("state", 0) == 0) {

                        listener.onHeadsetState(false);
                    } else if (intent.getIntExtra("state", 0) == 1) {

                        listener.onHeadsetState(true);
                    }
                }
            }
        }

        /**
         * One filter covers both wired-plug and Bluetooth-headset connection changes.
         */
        public void registRecevier(Context context) {

            IntentFilter inFilter = new IntentFilter();


            inFilter.addAction(Intent.ACTION_HEADSET_PLUG);


            inFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

            context.registerReceiver(this, inFilter);

        }

        /**
         * isPlug is true for a plugged or connected headset and false for an unplugged or
         * disconnected one.
         */
        public interface HeadsetStateListener {


            void onHeadsetState(boolean isPlug);
        }
    }
}
