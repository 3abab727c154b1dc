/*
 * BaseEntry subclass pairing a serial number with a default codec string.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class SwitchEnCodeRequest(var serialNumber: String, var defaultCodec: String): BaseEntry()
