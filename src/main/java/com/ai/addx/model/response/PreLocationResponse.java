/*
 * Lists a device's preset points: data holds PresetPoint entries with a name, device serial
 * number, thumbnail and coordinate, all read through public fields.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PreLocationResponse extends BaseResponse {
    public PreLocationData data;

    public static final class PreLocationData implements JsonBean {
        public List<PresetPoint> list;

        public static final class PresetPoint implements JsonBean {
            public boolean isAddItem;//是否是添加按钮
            /**
             * fastjson maps the JSON key id onto presetId.
             */
            @JSONField(name = "id")
            public int presetId;//预设点 id
            public String rotationPointName;//转动点名称;
            public String serialNumber;//设备 sn;
            public String thumbnailUrl;//缩略图;
            /**
             * Kept as a String; nothing here parses its format.
             */
            public String coordinate;
        }
    }
}
