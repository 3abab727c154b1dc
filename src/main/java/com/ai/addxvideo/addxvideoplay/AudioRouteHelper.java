/*
 * Static helpers that route Android audio output to the speaker, a wired headset, Bluetooth A2DP
 * or Bluetooth SCO. They also nudge call and music volume and report a cached device's mute flag.
 * setVoiceMode is the entry point that ties the others together. It sets the audio mode, then
 * reads the current route flags and re-applies one of the four route methods.
 */
package com.ai.addxvideo.addxvideoplay;

import android.content.Context;
import android.media.AudioManager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxbase.LocalDevice;

public final class AudioRouteHelper {
    /**
     * Clears the speaker, wired and SCO flags before turning A2DP on, so only the chosen route is
     * left flagged.
     */
    public static void changeToBluetoothA2dp(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setBluetoothA2dpOn(true);
    }

    public static void changeToBluetoothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        // The SCO link is started before its flag is set, and A2DP is cleared so that the two
        // Bluetooth routes are never both flagged by this helper.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToHeadset(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }
    /**
     * A serial number that is not cached yields true, so unknown devices are treated as muted. The
     * result is never null.
     */
    public static Boolean getMuteState(String serialNumber) {
        LocalDevice device = DeviceCacheManager.getInstance().get(serialNumber);
        return device == null || device.isNeedMute();
    }

    public static void lowerCallVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null, and this check then skips the adjustment. The route
        // methods above make no such check.
        if (audioManager != null) {
            // The call and music variants differ only in their first argument, and the raise and
            // lower variants differ only in the sign of the second.
            audioManager.adjustStreamVolume(0, -1, 1);
        }
    }

    public static void lowerMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(3, -1, 1);
        }
    }

    public static void raiseCallVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(0, 1, 1);
        }
    }

    public static void raiseMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(3, 1, 1);
        }
    }

    /**
     * Picks the route by priority: wired, then A2DP, then SCO, then the speaker. For example, with
     * a wired headset flagged and A2DP also on, changeToHeadset runs and A2DP is switched off.
     */
    public static void setVoiceMode(Context context, int mode) {
        LogUtils.d("AddxAudioSet", "setMode" + mode);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(mode);
        if (audioManager.isWiredHeadsetOn()) {
            changeToHeadset(context);
        } else if (audioManager.isBluetoothA2dpOn()) {
            changeToBluetoothA2dp(context);
        } else if (audioManager.isBluetoothScoOn()) {
            changeToBluetoothSco(context);
        } else {
            changeToSpeaker(context);
        }
    }
}
