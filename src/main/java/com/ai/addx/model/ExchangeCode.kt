/*
 * Request entry carrying a single code string.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class ExchangeCode(var code: String) : BaseEntry()
