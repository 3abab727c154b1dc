/*
 * Holds three integer codes, 0, 1 and 2, in a named companion object.
 */
package com.ai.addx.model.request

class DataTypes {
    companion object holder {
        val DATA =0
        val TAB =1
        val NO_DATA =2
    }
}
