/*
 * Request with one int messageMergeSwitch, 0 until set; the class does not limit it to 0 and 1.
 */
package com.ai.addx.model.request;

public class MegerPushEntry extends BaseEntry {
    private int messageMergeSwitch;

    public int getMessageMergeSwitch() {
        return messageMergeSwitch;
    }

    public void setMessageMergeSwitch(int messageMergeSwitch) {
        this.messageMergeSwitch = messageMergeSwitch;
    }
}
