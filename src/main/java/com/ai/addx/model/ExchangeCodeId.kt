/*
 * Request entry carrying a single id string.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class ExchangeCodeId(var id: String) : BaseEntry()
