/*
 * Serializable list-entry holder whose itemType just mirrors type.
 */
package com.ai.addxbase.theme

import java.io.Serializable

open class ItemEntry(open var type: Int, open var data: Any? = null) : Serializable {
    val itemType: Int
        get() {
            return type
        }
}
