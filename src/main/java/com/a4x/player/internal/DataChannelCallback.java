package com.a4x.player.internal;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * payload must be a MediaPlayerImpl, or the cast throws. Type 0 sends the offer as a transceiver
 * change over the data channel; any other value sends it through the signal connection.
 */
public final class DataChannelCallback implements P2PConnection.SdpCreateCallback {
    public final int type;
    public final Object payload;

    @Override
    public final void onCreateSucc(int code, String sdp) {
        int mode = this.type;
        Object target = this.payload;
        switch (mode) {
            case 0:
                MediaPlayerImpl observer = (MediaPlayerImpl) target;
                LiveSdkLogger.d("MediaPlayer",
                        "======DataChannelObserver, CMD_REQUEST_CHANGE_TRANSCEIVER_OFFER, send sdpoffer");
                JSONObject offerJson = new JSONObject();
                try {
                    offerJson.put("type", "offer");
                    offerJson.put("sdp", sdp);
                    // Unescape the "\/" sequences produced by JSONObject before encoding
                    String encodedOffer = Base64.encodeToString((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? String.join("/", offerJson.toString().split("\\\\/"))
                            : TextUtils.join("/", offerJson.toString().split("\\\\/")))
                                    .getBytes(),
                            2);
                    observer.commandHandler.changeTransceiverOffer(encodedOffer, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                MediaPlayerImpl.sendSdpOffer((MediaPlayerImpl) target, code, sdp);
                return;
        }
    }

    public DataChannelCallback(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }
}
