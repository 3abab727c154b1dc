/*
 * Each invoke call returns a new ThemeMainBase from ThemeMainBase.create.
 */
package com.ai.guard.vicohome.modules

import actions.ThemeMainBase

internal object ViewHolderFactory : Function0<ThemeMainBase?> {
    override fun invoke(): ThemeMainBase {
        return ThemeMainBase.create()
    }

}
