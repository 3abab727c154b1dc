/*
 * Supplies a fresh ThemeCameraBase from ThemeCameraBase.create() on each invoke.
 */
package com.ai.guard.vicohome.modules.home

import actions.ThemeCameraBase

internal object CameraViewHolderFactory : () -> ThemeCameraBase {
    override fun invoke(): ThemeCameraBase {
        return ThemeCameraBase.create()
    }
}
