/*
 * Serializable pair of tier lists for two tier generations; both fields share the TierV2List type,
 * so either value can be assigned to the other.
 */
package com.a4x.paymentcore.model.response;

import java.io.Serializable;

public final class TierList implements Serializable {
   private TierV2List tierV1List;
   private TierV2List tierV2List;

   public final TierV2List getTierV1List() {
      return this.tierV1List;
   }

   public final TierV2List getTierV2List() {
      return this.tierV2List;
   }

   public final void setTierV1List(TierV2List tierV1List) {
      this.tierV1List = tierV1List;
   }

   public final void setTierV2List(TierV2List tierV2List) {
      this.tierV2List = tierV2List;
   }
}
