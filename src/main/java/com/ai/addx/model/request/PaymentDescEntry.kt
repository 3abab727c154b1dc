/*
 * Holds one description key, chosen at construction from two private constants.
 */
package com.ai.addx.model.request

class PaymentDescEntry(isUpgrade: Boolean) : BaseEntry() {
    /**
     * Passing true gives "upgradeDescript"; passing false gives "purchaseDescript".
     */
    var descriptionKey: String = if (isUpgrade) UPGRADE else PURCHASE

    companion object DescriptionKeys {
        private const val PURCHASE = "purchaseDescript"
        private const val UPGRADE = "upgradeDescript"
    }
}
