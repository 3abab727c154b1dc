/*
 * Request body for one device's serial number and a list of CheckedEvent items, each pairing a
 * Boolean with an event object string. The constructor starts the list with exactly one item built
 * from its arguments. setList can replace the whole list afterwards.
 */
package com.ai.addx.model.request;

import java.util.ArrayList;
import java.util.List;

public class SwitchAiEventEntry extends BaseEntry {

    private String serialNumber;
    private List<CheckedEvent> list;

    public SwitchAiEventEntry(String serialNumber, boolean checked, String eventObject) {
        this.serialNumber = serialNumber;
        // A fresh ArrayList is made for each entry, so the one-item list can grow and is not
        // shared with other entries.
        this.list = new ArrayList<>();
        this.list.add(new CheckedEvent(checked, eventObject));
    }

    public List<CheckedEvent> getList() {
        return list;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setList(List<CheckedEvent> list) {
        this.list = list;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Inner, non-static class, so each CheckedEvent holds a reference to its enclosing
     * SwitchAiEventEntry. Code outside this class must create one from an existing entry, as in
     * entry.new CheckedEvent(true, name).
     */
    public final class CheckedEvent {
        private Boolean checked;
        private String eventObject;

        public CheckedEvent(Boolean checked, String eventObject) {
            this.checked = checked;
            this.eventObject = eventObject;
        }

        public Boolean getChecked() {
            return checked;
        }

        public String getEventObject() {
            return eventObject;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }

        public void setEventObject(String eventObject) {
            this.eventObject = eventObject;
        }
    }
}
