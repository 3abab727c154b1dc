/*
 * Plain holder for the option lists used when filtering; devices uses OptionDevice while the three
 * tag lists share OptionTag, so code that renders tags can treat the event, AI and operate lists
 * alike. Each list stays null, not empty, when the server omits it.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * The filter options of the library: devices, event tags, AI tags and the other options.
 */
public class TagBean implements JsonBean, Serializable {
    private List<OptionDevice> devices;
    private List<OptionTag> deviceEventTags;
    private List<OptionTag> aiEventTags;
    /**
     * Reuses OptionTag although it holds operate options rather than event tags.
     */
    private List<OptionTag> operateOptions;

    public List<OptionDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<OptionDevice> devices) {
        this.devices = devices;
    }

    public List<OptionTag> getDeviceEventTags() {
        return deviceEventTags;
    }

    public void setDeviceEventTags(List<OptionTag> deviceEventTags) {
        this.deviceEventTags = deviceEventTags;
    }

    public List<OptionTag> getAiEventTags() {
        return aiEventTags;
    }

    public void setAiEventTags(List<OptionTag> aiEventTags) {
        this.aiEventTags = aiEventTags;
    }

    public List<OptionTag> getOperateOptions() {
        return operateOptions;
    }

    public void setOperateOptions(List<OptionTag> operateOptions) {
        this.operateOptions = operateOptions;
    }
}
