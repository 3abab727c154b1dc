/*
 * A mutable, serializable record of a labelled item with its images, status flags and owner;
 * instances sort by lastModifyTime.
 */
package com.ai.addx.model.request

import com.ai.addx.model.JsonBean
import java.io.Serializable

class CarReIdBean : JsonBean, Serializable, Comparable<CarReIdBean> {
     var labelName: String? = null
     var labelId: String? = null
     var lastModifyTime: Long = 0L
     var marked = false
     var deleted = false
     var type = DataTypes.DATA
     var pushed = false
     var images: ArrayList<ImageBean>? = null
     var coverImageUrl: String? = null
     var categoryIndex = 0
     var textName: String? = null
     var userId: String? = null
     var eventObject: String? = null

    /**
     * Sorts ascending by lastModifyTime alone, so times 5 and 9 put 5 first, and equal times
     * compare as zero.
     */
    override fun compareTo(other: CarReIdBean): Int {
        return compareValuesBy(this, other, CarReIdBean::lastModifyTime, CarReIdBean::lastModifyTime)
    }
}
