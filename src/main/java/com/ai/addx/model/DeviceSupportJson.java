/*
 * Holds a device's SD-card-slot support flag as read from device JSON.
 */
package com.ai.addx.model;

import java.io.Serializable;

public final class DeviceSupportJson implements Serializable {
  private Integer supportSDCardslot;

  public final Integer getSupportSDCardslot() {
    return this.supportSDCardslot;
  }

  public final void setSupportSDCardslot(Integer integer) {
    this.supportSDCardslot = integer;
  }

  public final boolean supportSDCardslot() {
    Integer num = this.supportSDCardslot;
    // True for 1 and for null (not reported), false for any other value, such as 0 or 2.
    return (num != null && num == 1) || (this.supportSDCardslot == null);
  }
}
