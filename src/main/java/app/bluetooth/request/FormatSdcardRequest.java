/*
 * Parameterless request whose only content is the SD-card format request key.
 */
package app.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

public final class FormatSdcardRequest extends BaseRequest {

    public FormatSdcardRequest() {
        super(APRequestKey.REQUEST_FORMAT_SDCARD);
    }
}
