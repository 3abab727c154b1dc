/*
 * Request entry carrying a single serial number string.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class CommonSNRequest(var serialNumber: String) : BaseEntry()
