/*
 * Request body that carries an optional userSn on top of BaseEntry.
 */
package com.ai.addxbase.matter.model

import com.ai.addx.model.request.BaseEntry

class QueryDeviceRequest(
    var userSn: String? = null,
) : BaseEntry()
