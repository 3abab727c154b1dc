/*
 * Report about one push message, built up field by field through setters. It holds the message id,
 * type, trace id and video event, an int timestamp, push routing details (type, user, tenant and
 * node), the local node, the phone model, and expected and actual priority strings. No field is
 * required or checked here.
 */
package com.ai.addx.model.request;

public class ReportPushEntry extends BaseEntry {
    /**
     * msgId and msgType are primitive ints, so an unset value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int msgId;
    private int msgType;
    private String traceId;
    private String videoEvent;
    /**
     * timestamp is an int, so it holds values only up to 2,147,483,647; the class does not state
     * or convert its unit.
     */
    private int timestamp;
    private String pushType;
    private String pushUserId;
    private String pushTenantId;
    private String pushNode;
    /**
     * localNode is set independently of pushNode, and this class does not compare the two.
     */
    private String localNode;
    private String phoneModel;
    /**
     * Both priority fields are free-form strings set separately, so nothing here compares expected
     * with actual.
     */
    private String expectedPriority;
    private String actualPriority;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getVideoEvent() {
        return videoEvent;
    }

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(String pushUserId) {
        this.pushUserId = pushUserId;
    }

    public String getPushTenantId() {
        return pushTenantId;
    }

    public void setPushTenantId(String pushTenantId) {
        this.pushTenantId = pushTenantId;
    }

    public String getPushNode() {
        return pushNode;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public String getLocalNode() {
        return localNode;
    }

    public void setLocalNode(String localNode) {
        this.localNode = localNode;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getExpectedPriority() {
        return expectedPriority;
    }

    public void setExpectedPriority(String expectedPriority) {
        this.expectedPriority = expectedPriority;
    }

    public String getActualPriority() {
        return actualPriority;
    }

    public void setActualPriority(String actualPriority) {
        this.actualPriority = actualPriority;
    }
}
