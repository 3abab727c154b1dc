/*
 * Holds a tier uid string and an integer product id; both must be supplied.
 */
package com.ai.addx.model.request

class BirdFreeProductEntry(
    var tierUid: String,
    var productId: Int
) : BaseEntry()
