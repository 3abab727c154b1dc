/*
 * Request entry pairing a serial number with an integer period.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class DeletePlanCreateData(var serialNumber: String, var period: Int) : BaseEntry()
