/*
 * Request body for one device's serial number with a list of NotifyOption items. Each item holds a
 * mark string, an event object string and a checked flag. The class has no constructor of its own,
 * so options stays null until setOptions runs.
 */
package com.ai.addx.model.request;

import java.util.ArrayList;

public final class UpdateNotifyLabelEntry extends BaseEntry {
    private String serialNumber;
    private ArrayList<NotifyOption> options;

    public final ArrayList<NotifyOption> getOptions() {
        return options;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final void setOptions(ArrayList<NotifyOption> options) {
        this.options = options;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public static final class NotifyOption {
        private String mark;
        private String eventObject;
        /**
         * Primitive boolean that defaults to false and cannot hold null, unlike the Boolean in
         * SwitchAiEventEntry.CheckedEvent.
         */
        private boolean checked;

        /**
         * Named getChecked rather than isChecked, so bean tools read it as a property called
         * checked.
         */
        public final boolean getChecked() {
            return checked;
        }

        public final String getEventObject() {
            return eventObject;
        }

        public final String getMark() {
            return mark;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final void setEventObject(String eventObject) {
            this.eventObject = eventObject;
        }

        public final void setMark(String mark) {
            this.mark = mark;
        }
    }
}
