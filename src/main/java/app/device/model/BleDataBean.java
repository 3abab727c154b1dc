/*
 * Mutable holder for a Bluetooth message made of a token, message type, command and a data
 * payload, with a toString that lists all four.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class BleDataBean implements JsonBean {
    /**
     * Non-empty default token, used until setBleToken replaces it.
     */
    private String bleToken = "acme";
    private String msgType = "";
    private String command = "";
    /**
     * Defaults to "{}" rather than an empty string, so an unset payload still reads as an empty
     * JSON object.
     */
    private String data = "{}";

    /**
     * Output begins with "A4xBleDataBean(" and lists the fields in declaration order, e.g.
     * A4xBleDataBean(bleToken=acme, msgType=, command=, data={}) for a fresh instance.
     */
    @Override
    public String toString() {
        return new StringBuilder("A4xBleDataBean(bleToken=")
                .append(bleToken).append(", msgType=").append(msgType).append(", command=").append(command)
                .append(", data=").append(data).append(')').toString();
    }

    public final String getBleToken() {
        return bleToken;
    }

    public final String getCommand() {
        return command;
    }

    public final String getData() {
        return data;
    }

    public final String getMsgType() {
        return msgType;
    }

    public final void setBleToken(String bleToken) {
        this.bleToken = bleToken;
    }

    public final void setCommand(String command) {
        this.command = command;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
