/*
 * Holds a single tierServiceType integer that defaults to zero.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

class PayHistoryRequest(
    var tierServiceType: Int = 0
) : BaseEntry()
