/*
 * Holds a lambda that converts 30 dp to pixels on each call.
 */
package com.a4x.payment.fragment

import com.belvovia.common.utils.DensityUtils

val SingleOffsetLambda = {
    DensityUtils.dp2px(30F)
}
