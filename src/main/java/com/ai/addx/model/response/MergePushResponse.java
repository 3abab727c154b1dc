/*
 * A reply whose data holds a user id and the switch for merging background messages, both stored
 * as strings.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class MergePushResponse extends BaseResponse {
    public MergePushData data;

    public static final class MergePushData implements JsonBean {
        public String userId;
        //    Background message merge switch
        public String messageMergeSwitch;
    }
}
