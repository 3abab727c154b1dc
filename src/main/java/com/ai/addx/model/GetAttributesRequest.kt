/*
 * Holds a serial number and three flags selecting which attribute groups to return.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class GetAttributesRequest(
    var serialNumber: String,
    var returnFixedAttributes: Boolean,
    var returnRealTimeAttributes: Boolean,
    var returnModifiableAttributes: Boolean,
) : BaseEntry()
