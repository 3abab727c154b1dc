package com.ai.addxbase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An event tag of the library (vehicle, pet, person, package ...): its label, its local icon and
 * its key.
 */
class TagInfo(@StringRes val nameRes: Int, @DrawableRes val icon: Int, val tag: String)
