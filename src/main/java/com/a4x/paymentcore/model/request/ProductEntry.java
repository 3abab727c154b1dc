/*
 * Adds a nullable Integer product id to the fields inherited from BaseEntry, read and written
 * through a plain getter and setter.
 */
package com.a4x.paymentcore.model.request;

import com.ai.addx.model.request.BaseEntry;

public final class ProductEntry extends BaseEntry {
   private Integer productId;

   public final Integer getProductId() {
      return this.productId;
   }

   public final void setProductId(Integer productId) {
      this.productId = productId;
   }
}
