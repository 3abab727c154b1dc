/*
 * Models a user's subscription state: UserVipData, held in the public data field, carries the
 * current tier, its end time, notification flags and texts, a recommended product, extra sub-tiers
 * and per-tier device info. Every field is public and accessed directly, with no getters or
 * setters.
 */
package com.ai.addx.model.response.cloudsave;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class UserVipResponse extends BaseResponse {
    public UserVipData data;

    public static final class TierDeviceInfo implements JsonBean {
        public Integer currentTierId;
        public Boolean hasDevice;
        public Boolean hasReceive;
        public boolean hasVip;
    }

    public static final class VipRecommendProduct implements JsonBean {
        public Integer maxDeviceNum;
        public int productId;
    }

    public static final class ActiveTierList implements JsonBean {
        public List<Object> activeList;
    }

    public static final class SubTier implements JsonBean {
        public String additionalTierUid;
        public long tierEndTime;
        public int tierId;
        public long tierStartTime;
        public String tierName;
        public String tierDateStart;
        public String tierDateEnd;

        /**
         * Leaves every field at its default: null strings and 0 for the id and both times.
         */
        public SubTier() {
        }

        /**
         * Fills only the display strings; tierId, additionalTierUid and both long times keep their
         * defaults.
         */
        public SubTier(String tierName, String tierDateStart, String tierDateEnd) {
            this.tierName = tierName;
            this.tierDateStart = tierDateStart;
            this.tierDateEnd = tierDateEnd;
        }
    }

    public static final class UserVipData implements JsonBean {
        /**
         * Possible values for notifyType; nothing in this class ties notifyType to them, so any
         * other int can be stored.
         */
        public static final int NOTIFY_VIP_OVERDAY = 1;
        public static final int NOTIFY_VIP_CHANGE = 2;
        public boolean notify;
        public int notifyType;
        public String desc;
        public String lastTierName;
        public String nextTierName;
        public long endTime;
        public boolean vip;
        public int tierId;
        public String tierName;
        public String tierNameKey;
        public Integer tierDeviceNum;
        public VipRecommendProduct recommendProduct;
        public String notifyDay;
        public String notifyTime;
        public boolean tierReceive;
        public boolean protection;
        public String protectionMessage;
        public String currentTierName;
        public String popupMessage;
        public boolean shouldReminder;
        public List<SubTier> subTierList;
        public ActiveTierList additionalTierInfo;
        /**
         * Keyed by string; a missing key yields null from get, and the Boolean fields of each
         * TierDeviceInfo may be null too.
         */
        public HashMap<String, TierDeviceInfo> tierDeviceInfoMap;
    }
}
