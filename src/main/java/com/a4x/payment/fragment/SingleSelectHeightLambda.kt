/*
 * Holds a lambda that converts 45 dp to pixels on each call.
 */
package com.a4x.payment.fragment

import com.belvovia.common.utils.DensityUtils

val SingleSelectHeightLambda = {
    DensityUtils.dp2px(45F)
}
