/*
 * Holds a tenant id and an optional live-chat switch.
 */
package com.ai.addx.model.response;

public final class TenantSetting {
    /**
     * Boxed Boolean, so null means unset and is distinct from false.
     */
    private Boolean enableLiveChat;
    private String tenantId;

    public final Boolean getEnableLiveChat() {
        return this.enableLiveChat;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final void setEnableLiveChat(Boolean bool) {
        this.enableLiveChat = bool;
    }

    public final void setTenantId(String str) {
        this.tenantId = str;
    }
}
