/*
 * Serializable response holder describing a service tier and the devices active under it, filled
 * and read through plain accessors with no checks. The three numeric fields start at 0 while the
 * device list and name key start null, so a freshly built instance reads as tier 0 with no end
 * time and no device slots.
 */
package com.a4x.paymentcore.model.response;

import com.ai.addx.model.PaySupportDevice;

import java.io.Serializable;
import java.util.List;

public final class ServiceActiveDevice implements Serializable {
   private List<PaySupportDevice> activeDeviceList;
   /**
    * These zero defaults last only until a setter stores null, since every setter accepts any
    * value.
    */
   private Long endTime = 0L;
   private Integer maxDeviceNum = 0;
   private Integer tierId = 0;
   private String tierNameKey;

   public final List<PaySupportDevice> getActiveDeviceList() {
      return this.activeDeviceList;
   }

   public final Long getEndTime() {
      return this.endTime;
   }

   public final Integer getMaxDeviceNum() {
      return this.maxDeviceNum;
   }

   public final Integer getTierId() {
      return this.tierId;
   }

   public final String getTierNameKey() {
      return this.tierNameKey;
   }

   public final void setActiveDeviceList(List<PaySupportDevice> activeDeviceList) {
      this.activeDeviceList = activeDeviceList;
   }

   public final void setEndTime(Long endTime) {
      this.endTime = endTime;
   }

   public final void setMaxDeviceNum(Integer maxDeviceNum) {
      this.maxDeviceNum = maxDeviceNum;
   }

   public final void setTierId(Integer tierId) {
      this.tierId = tierId;
   }

   public final void setTierNameKey(String tierNameKey) {
      this.tierNameKey = tierNameKey;
   }
}
