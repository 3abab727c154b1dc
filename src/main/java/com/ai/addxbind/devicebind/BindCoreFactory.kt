/*
 * Supplies a fresh BindCore each time it is invoked as a function.
 */
package com.ai.addxbind.devicebind

internal object BindCoreFactory : () -> BindCore {

    override fun invoke() = BindCore()
}
