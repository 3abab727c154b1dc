/*
 * Bundles three string identifiers in a mutable holder extending BaseEntry.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

class NothanksRequest(
    var solutionId: String,
    var slotName: String,
    var experimentKey: String
) :
    BaseEntry()
