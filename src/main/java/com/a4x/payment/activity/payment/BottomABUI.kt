package com.a4x.payment.activity.payment

/**
 * The bottom pay area that PaymentFreeFragment drives (A/B variants of the free-trial bottom UI):
 * a PaymentBottomView that is set up from the reminder data, i.e. the PaymentFreeBottomView
 * interface of this package under the name the fragment uses.
 */
typealias BottomABUI = PaymentFreeBottomView
