/*
 * Listener for Flutter page events that only logs. It writes the whole map as JSON, or "null", and
 * then the "eventType" entry, under the fragment's log tag.
 */
package com.ai.guard.vicohome.modules.mine.account;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.GlobalSwap;
import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class FinishEventReceiver implements GlobalSwap.FlutterPageHandle.FlutterEventListener {
    final MineFragment fragment;

    @Override
    public void onReceive(Map<String, ? extends Object> map) {
        LogUtils.d(fragment.logTag, "finish called : " + (map == null ? "null" : JSON.toJSONString(map)));
        if (map != null) {
            Object value = map.get("eventType");
            // A missing eventType entry is logged as an empty string rather than "null".
            if (value == null) {
                value = "";
            }
            LogUtils.d(fragment.logTag, "finish source : " + value);
        }
    }

    FinishEventReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }
}
