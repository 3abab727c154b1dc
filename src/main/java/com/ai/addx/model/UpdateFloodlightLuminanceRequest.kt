/*
 * BaseEntry subclass carrying a serial number and an integer luminance value.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

class UpdateFloodlightLuminanceRequest(var serialNumber: String, var luminance: Int): BaseEntry()
