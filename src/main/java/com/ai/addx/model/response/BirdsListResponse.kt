/*
 * Wraps a paged bird list and regroups the birds into sections that a typed list can show by view
 * type.
 */
package com.ai.addx.model.response

import app.list.item.ItemTyped
import com.ai.addx.model.JsonBean

class BirdsListResponse : BaseResponse() {
    var data: BirdsPage? = null

    class BirdsPage : JsonBean {
        var total: Int? = 0
        var page: Int? = 0
        var list: List<BirdVisit>? = null

        // Splits the list into sections of at most three birds each
        fun buildPageData(): List<BirdsSection> {
            val list = ArrayList<BirdsSection>()
            // A null or empty list yields an empty result, never null.
            if (this.list == null || this.list!!.isEmpty()) {
                return list
            }
            var i = 0
            while (i < this.list!!.size) {
                // Clamping end to the size keeps the last section short; for example, seven birds
                // give sections of 3, 3 and 1.
                var end = i + 3
                if (end >= this.list!!.size) {
                    end = this.list!!.size
                }
                val oo = BirdsSection()
                oo.birdsItem.addAll(this.list!!.subList(i, end))
                list.add(oo)
                // Advancing i to end means no bird appears in two sections.
                i = end
            }
            return list
        }
    }

    class BirdsSection : ItemTyped {
        var title = ""
        val birdsItem: MutableList<BirdVisit> = ArrayList()
        /**
         * Every section reports view type 2 unless it is changed, and getItemType returns the
         * value as is.
         */
        var viewType = 2
        override fun getItemType(): Int {
            return viewType
        }

        companion object
    }
}
