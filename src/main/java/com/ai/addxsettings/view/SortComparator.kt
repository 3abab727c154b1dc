/*
 * Orders values for sorting by the mode given at construction: mode 0 compares nullable Ints, mode
 * 2 compares Files by name, mode 1 uses File's own compareTo, and any other mode casts both values
 * to Double; in the first three modes nulls sort last.
 */
package com.ai.addxsettings.view

import java.io.File
import java.util.Comparator

class SortComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (mode) {
            0 -> {
                val date1 = o1 as Int?
                val date2 = o2 as Int?
                when {
                    date1 == date2 -> 0
                    // A null Int sorts after any number, so (null, 5) returns 1 and (5, null)
                    // returns -1.
                    date1 == null -> 1
                    date2 == null -> -1
                    date1 > date2 -> 1
                    else -> -1
                }
            }
            2 -> {
                val name1 = o1 as File?
                val name2 = o2 as File?
                when {
                    name1 == null && name2 == null -> 0
                    name1 == null -> 1
                    name2 == null -> -1
                    else -> name1.name.compareTo(name2.name)
                }
            }
            // File.compareTo compares the full abstract pathnames, not just the last name segment
            // that mode 2 uses.
            1 -> {
                val time1 = o1 as File?
                val time2 = o2 as File?
                when {
                    time1 == null && time2 == null -> 0
                    time1 == null -> 1
                    time2 == null -> -1
                    else -> time1.compareTo(time2)
                }
            }
            else -> {
                // Other modes require both values to be non-null Doubles; the casts throw
                // otherwise.
                val double1 = o1 as Double
                double1.compareTo(o2 as Double)
            }
        }
    }
}
