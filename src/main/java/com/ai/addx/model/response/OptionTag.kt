/*
 * Tag option that nests child tags through subTags, which may be null.
 */
package com.ai.addx.model.response

import com.ai.addx.model.JsonBean
import java.io.Serializable

class OptionTag:JsonBean,Serializable{
    var name:String=""
    var subTags:List<OptionTag>?=null
}
