package com.belvovia.common.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.View

/** This text with [target] bold, in [color] and clickable; a null text counts as "". */
fun String?.getSingleSpan(target: String, color: Int, click: (View) -> Unit): SpannableString =
    StringUtils.getSingleSpan(this ?: "", target, color) { v -> click(v) }

/** Hides the navigation keys while this view is shown. */
fun View.hideNavKey() = ActivityUtils.hideNavKey(this)

/** Hides the navigation keys of the window this context belongs to. */
fun Context.hideNavKey() = ActivityUtils.hideNavKey(this)

/** The Activity this context is or wraps, or null. */
fun Context.scanForActivity(): Activity? = ActivityUtils.scanForActivity(this)
