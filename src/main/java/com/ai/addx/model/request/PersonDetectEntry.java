/*
 * Public-field request body with a serial number, a user id, an int personDetect value and a
 * filterByAiAnalyze flag. A nested PersonDetectConfig groups per-category string lists under
 * EventObjectType.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PersonDetectEntry extends BaseEntry {

    public boolean filterByAiAnalyze;
    public int personDetect;
    public String serialNumber;
    public int userId;

    public static final class PersonDetectConfig implements JsonBean{
        public EventObjectType eventObjectType;
        public String serialNumber;                         //设备序列号
        public int userId;

        public static final class EventObjectType implements JsonBean {
            public List<String> other;
            /**
             * fastjson maps this field to the JSON key package, because package is a Java keyword
             * and cannot be used as a field name.
             */
            @JSONField(name = "package") public List<String> packageContent;
            public List<String> person;
            public List<String> pet;
            public List<String> vehicle;
        }
    }

}
