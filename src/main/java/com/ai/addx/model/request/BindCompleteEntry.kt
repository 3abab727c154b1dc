/*
 * Holds an operation id and a bind step number, defaulting to empty and zero.
 */
package com.ai.addx.model.request

class BindCompleteEntry(
    var operationId: String = "",
    var bindStep: Int = 0,
) : BaseEntry()
