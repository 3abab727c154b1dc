/*
 * Parameterless request that hands the get-info key to its base constructor.
 */
package app.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

public final class GetInfoRequest extends BaseRequest {

    public GetInfoRequest() {
        super(APRequestKey.REQUEST_GET_INFO);
    }
}
