/*
 * BaseEntry subclass carrying a serial number and an on/off flag.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

class UpdateFloodlightSwitch(var serialNumber: String,var switchOn: Boolean):BaseEntry()
