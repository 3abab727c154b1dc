/*
 * Maps numeric type ids to three free license kinds and checks whether an id falls outside the
 * two-year-three-days kind.
 */
package com.ai.addx.model.response.cloudsave

enum class FreeLicenseType(val typeId: Int) {
    SEVEN_DAYS(1001),

    FOREVER_ONE_DAY(1002),
    TWO_YEAR_THREE_DAYS(1003);

    companion object {
        fun fromTypeId(id: Int): FreeLicenseType? {
            FreeLicenseType.values().forEach {
                if (it.typeId == id) {
                    return it
                }
            }
            return null
        }

        /**
         * Null, zero and negative ids give false, so 1001 gives true and 1003 gives false.
         */
        fun isNot2Year3Days(id: Int?): Boolean {
            return (id != null && id > 0 && id != FreeLicenseType.TWO_YEAR_THREE_DAYS.typeId)
        }
    }
}
