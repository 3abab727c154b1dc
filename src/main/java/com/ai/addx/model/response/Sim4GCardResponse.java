/*
 * Describes a device's 4G SIM card: data holds the APN, the mobile country and network codes, a
 * blacklist flag, a third-party car flag and a SIM status code. The boolean getters use the get
 * prefix rather than is.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public final class Sim4GCardResponse extends BaseResponse {
    private SimCardData data;

    public final SimCardData getData() {
        return data;
    }

    public final void setData(SimCardData data) {
        this.data = data;
    }


    /**
     * Each field is private and has a final getter and setter that only read or assign it.
     */
    public static final class SimCardData implements JsonBean {
        //是否第三方车相关
        private boolean thirdPartyCar;

        //APN名称
        private String apn;

        //是否在黑名单中 true 在黑名单中 false 不在黑名单
        private boolean inBlackList;

        //Mobile Country Code(国家码)
        private String mcc;

        //Mobile Network Code(运营商码)
        private String mnc;

        //Sim卡状态，默认 -1
        private int simStatus = -1;

        public final String getApn() {
            return apn;
        }

        public final boolean getInBlackList() {
            return inBlackList;
        }

        /**
         * The MCC and MNC are stored as Strings, so any leading zeros in the codes are kept.
         */
        public final String getMcc() {
            return mcc;
        }

        public final String getMnc() {
            return mnc;
        }

        /**
         * Returns -1, from the field initializer, on any instance whose setSimStatus was never
         * called; any other value can come only through the setter.
         */
        public final int getSimStatus() {
            return simStatus;
        }

        public final boolean getThirdPartyCar() {
            return thirdPartyCar;
        }

        public final void setApn(String apn) {
            this.apn = apn;
        }

        public final void setInBlackList(boolean inBlackList) {
            this.inBlackList = inBlackList;
        }

        public final void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public final void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public final void setSimStatus(int simStatus) {
            this.simStatus = simStatus;
        }

        public final void setThirdPartyCar(boolean thirdPartyCar) {
            this.thirdPartyCar = thirdPartyCar;
        }
    }
}
