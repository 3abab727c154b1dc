/*
 * Response whose payload is a single TenantSetting object.
 */
package com.ai.addx.model.response;

public final class TenantSettingResponse extends BaseResponse {
    private TenantSetting data;

    public final TenantSetting getData() {
        // The qualified this refers to the same instance as plain this.
        return TenantSettingResponse.this.data;
    }

    public final void setData(TenantSetting tenantSetting) {
        TenantSettingResponse.this.data = tenantSetting;
    }
}
