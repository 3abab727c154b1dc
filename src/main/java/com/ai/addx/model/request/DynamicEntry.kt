/*
 * Holds one required module name string.
 */
package com.ai.addx.model.request

class DynamicEntry(
    var moduleName: String
) : BaseEntry()
