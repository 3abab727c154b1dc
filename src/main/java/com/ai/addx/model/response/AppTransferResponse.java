/*
 * Carries a TransferInfo payload through public fields with no accessors; data is null until
 * assigned.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class AppTransferResponse extends BaseResponse {
    public TransferInfo data;

    public static final class TransferInfo implements JsonBean {
        public String downloadUrl;
        /**
         * Set to the clock in milliseconds when the object is built, so an instance whose value is
         * never overwritten reports its creation time.
         */
        public long expirationTime = System.currentTimeMillis();
        public boolean isSelectCountry;
        public String moreDetailUrl;
        public boolean shouldLogout;
        public boolean shouldShow;
    }
}
