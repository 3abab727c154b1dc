/*
 * Holds the body of a device query reply: the inherited response fields plus one optional
 * DeviceInfo payload. That payload carries identifiers, a display model, an image location, flags
 * and a list of further devices of the same shape. Every member is a plain field with a getter and
 * setter that store and return the given reference unchanged, so nothing is validated or copied
 * here.
 */
package com.ai.addxbase.matter.model;

import androidx.annotation.Nullable;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class QueryDeviceResponse extends BaseResponse {
   /**
    * Null until a payload is set, so callers must check it before reading any DeviceInfo field.
    */
   @Nullable
   private QueryDeviceResponse.DeviceInfo data;

   @Nullable
   public final QueryDeviceResponse.DeviceInfo getData() {
      return this.data;
   }

   public final void setData(@Nullable QueryDeviceResponse.DeviceInfo data) {
      this.data = data;
   }


   /**
    * Marked as JsonBean; every field is nullable, and only matterAuth and produced start out
    * non-null.
    */
   public static final class DeviceInfo implements JsonBean {
      @Nullable
      private String imageUrl;
      @Nullable
      private String macAddress;
      @Nullable
      private String modelNo;
      @Nullable
      private String displayModelNo;
      @Nullable
      private String wireMacAddress;
      @Nullable
      private String serialNumber;
      /**
       * Nested entries are DeviceInfo again, so each can carry its own preBindDeviceList, and code
       * that walks it recursively must stop at null lists.
       */
      @Nullable
      private List<DeviceInfo> preBindDeviceList;
      /**
       * A new instance starts with false here and in produced, while every other field starts
       * null; the setters still accept null, so getMatterAuth and getProduced can return null
       * after a set.
       */
      @Nullable
      private Boolean matterAuth = Boolean.valueOf(false);

      @Nullable
      private Boolean produced = Boolean.valueOf(false);
      /**
       * This is a boxed Integer, and unboxing a null value into an int throws
       * NullPointerException, so check it before comparing it as a number.
       */
      @Nullable
      private Integer modelCategory;
      @Nullable
      private String apInfo;

      @Nullable
      public final String getImageUrl() {
         return this.imageUrl;
      }

      public final void setImageUrl(@Nullable String imageUrl) {
         this.imageUrl = imageUrl;
      }

      @Nullable
      public final String getMacAddress() {
         return this.macAddress;
      }

      public final void setMacAddress(@Nullable String macAddress) {
         this.macAddress = macAddress;
      }

      @Nullable
      public final String getModelNo() {
         return this.modelNo;
      }

      public final void setModelNo(@Nullable String modelNo) {
         this.modelNo = modelNo;
      }

      @Nullable
      public final String getDisplayModelNo() {
         return this.displayModelNo;
      }

      public final void setDisplayModelNo(@Nullable String displayModelNo) {
         this.displayModelNo = displayModelNo;
      }

      @Nullable
      public final String getWireMacAddress() {
         return this.wireMacAddress;
      }

      public final void setWireMacAddress(@Nullable String wireMacAddress) {
         this.wireMacAddress = wireMacAddress;
      }

      @Nullable
      public final String getSerialNumber() {
         return this.serialNumber;
      }

      public final void setSerialNumber(@Nullable String serialNumber) {
         this.serialNumber = serialNumber;
      }

      @Nullable
      public final List<DeviceInfo> getPreBindDeviceList() {
         // Returns the stored list itself, so changes the caller makes to it show up in this
         // object.
         return preBindDeviceList;
      }

      public final void setPreBindDeviceList(@Nullable List<DeviceInfo> preBindDeviceList) {
         this.preBindDeviceList = preBindDeviceList;
      }

      @Nullable
      public final Boolean getMatterAuth() {
         return this.matterAuth;
      }

      public final void setMatterAuth(@Nullable Boolean matterAuth) {
         this.matterAuth = matterAuth;
      }

      @Nullable
      public final Boolean getProduced() {
         return produced;
      }

      public final void setProduced(@Nullable Boolean produced) {
         this.produced = produced;
      }

      @Nullable
      public final Integer getModelCategory() {
         return modelCategory;
      }

      public final void setModelCategory(@Nullable Integer modelCategory) {
         this.modelCategory = modelCategory;
      }

      @Nullable
      public final String getApInfo() {
         return apInfo;
      }

      public final void setApInfo(@Nullable String apInfo) {
         this.apInfo = apInfo;
      }
   }
}
