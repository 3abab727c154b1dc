/*
 * Handler callback that dispatches on kind. Kind 0 casts target to VoicePusher and, on message
 * 0x1, sends a start-voice-talk request. That request carries the pusher's current device serial
 * number and audio URL. Any other kind casts target to MsgHandler and passes the message to
 * MsgHandler.processMessage. A target that does not match its kind throws ClassCastException.
 * Returning false lets Handler.handleMessage run after this callback.
 */
package voicetalk;

import android.os.Handler;
import android.os.Message;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.VoiceTalkEntry;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.notification.MsgHandler;

public final class VoiceTalkHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                VoicePusher pusher = (VoicePusher) this.target;

                // Other message codes are ignored for kind 0.
                if (msg.what == 0x1) {

                    // Without a URL, only an error is logged and no request is sent.
                    if (pusher.audioUrl == null) {
                        LogUtils.e(pusher.tag, "sendStartVoiceTalkCmd ->mAudioUrl=null");

                    } else {

                        VoiceTalkEntry entry = new VoiceTalkEntry();
                        DeviceBean device = pusher.device;
                        // A null device still sends the request, just without a serial number.
                        if (device != null) {
                            entry.setSerialNumber(device.serialNumber);
                        }
                        entry.setAudioUrl(pusher.audioUrl);

                        ApiClient.getInstance()
                                .notifyStartVoiceTalk(entry, new VoiceTalkResponseSubscriber());


                    }


                }
                break;
            default:
                MsgHandler.processMessage((MsgHandler) this.target, msg);
        }

        return false;
    }

    public VoiceTalkHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

}
