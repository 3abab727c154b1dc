/*
 * Carries a tier service type as a request body built on BaseEntry.
 */
package com.a4x.paymentcore.model.request

import com.ai.addx.model.request.BaseEntry

data class Vip4GRequest(
  var tierServiceType: Int,
) : BaseEntry()
