/*
 * Holds a lambda that converts 40 dp to pixels on each call.
 */
package com.a4x.payment.fragment

import com.belvovia.common.utils.DensityUtils

val SingleHeightLambda = {
    DensityUtils.dp2px(40F)
}
