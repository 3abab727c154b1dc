/*
 * Response wrapper that adds a single DataBean payload to the fields of BaseResponse. DataBean
 * gathers what a tier listing reads: a free trial day count, recommended products for regular and
 * 4G devices, copy differences, explanation strings, the tier list and receive flags for both
 * device kinds. Every field starts null, and accessors store and return references directly, so
 * lists are shared with the caller rather than copied.
 */
package com.a4x.paymentcore.model.response;

import com.ai.addx.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public final class TierListResponseV4 extends BaseResponse {
   private DataBean data;

   public final DataBean getData() {
      return this.data;
   }

   public final void setData(DataBean data) {
      this.data = data;
   }

   /**
    * Static nested so it can be built and serialized without an enclosing response; its Boolean
    * fields are wrapper types, so an absent value stays null instead of false.
    */
   public static final class DataBean implements Serializable {
      private Integer cloudFreeTrialDay;
      private List<ProductList> commendProduct;
      private List<ProductList> commendProduct4G;
      private CopywriteDiff copywriteDiff;
      private Boolean hasBirdDevice;
      private List<String> productExplain;
      private TierList tierList;
      /**
       * tierReceive and tierReceive4G are independent flags; nothing here keeps them consistent
       * with each other or with the product lists.
       */
      private Boolean tierReceive;
      private Boolean tierReceive4G;

      public final Integer getCloudFreeTrialDay() {
         return this.cloudFreeTrialDay;
      }

      /**
       * Returns the stored list itself, so mutating it changes this bean.
       */
      public final List<ProductList> getCommendProduct() {
         return this.commendProduct;
      }

      public final List<ProductList> getCommendProduct4G() {
         return this.commendProduct4G;
      }

      public final CopywriteDiff getCopywriteDiff() {
         return this.copywriteDiff;
      }

      public final Boolean getHasBirdDevice() {
         return this.hasBirdDevice;
      }

      public final List<String> getProductExplain() {
         return this.productExplain;
      }

      public final TierList getTierList() {
         return this.tierList;
      }

      public final Boolean getTierReceive() {
         return this.tierReceive;
      }

      public final Boolean getTierReceive4G() {
         return this.tierReceive4G;
      }

      public final void setCloudFreeTrialDay(Integer cloudFreeTrialDay) {
         this.cloudFreeTrialDay = cloudFreeTrialDay;
      }

      public final void setCommendProduct(List<ProductList> commendProduct) {
         this.commendProduct = commendProduct;
      }

      public final void setCommendProduct4G(List<ProductList> commendProduct4G) {
         this.commendProduct4G = commendProduct4G;
      }

      public final void setCopywriteDiff(CopywriteDiff copywriteDiff) {
         this.copywriteDiff = copywriteDiff;
      }

      public final void setHasBirdDevice(Boolean hasBirdDevice) {
         this.hasBirdDevice = hasBirdDevice;
      }

      public final void setProductExplain(List<String> productExplain) {
         this.productExplain = productExplain;
      }

      public final void setTierList(TierList tierList) {
         this.tierList = tierList;
      }

      public final void setTierReceive(Boolean tierReceive) {
         this.tierReceive = tierReceive;
      }

      public final void setTierReceive4G(Boolean tierReceive4G) {
         this.tierReceive4G = tierReceive4G;
      }
   }
}
