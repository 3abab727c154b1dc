/*
 * Sorts catalog entries in place and returns the same list, so callers holding the original list
 * also see the new order.
 */
package com.ai.guard.vicohome.utils

import com.ai.addx.model.response.BirdCatalog
import java.text.Collator
import java.util.Locale

class CountrySort{

    companion object{
        /**
         * Sorts the entries by name using Chinese collation.
         */
        fun usSort(cats: MutableList<BirdCatalog.BirdCatalogEntry>): MutableList<BirdCatalog.BirdCatalogEntry> {
            val collator = Collator.getInstance(Locale.CHINA)
            // sortWith is stable, so entries whose names compare equal under the collator keep
            // their earlier relative order.
            cats.sortWith(Comparator<BirdCatalog.BirdCatalogEntry> { o1, o2 -> collator.compare(o1.name, o2.name) })
            return cats
        }

    }
}
