/*
 * Runnable that hands a shared Ref.ObjectRef to AddxBaseVideoView: index 0 applies it as a value,
 * and any other index applies it as a result.
 */
package com.ai.addxvideo.addxvideoplay

import kotlin.jvm.internal.Ref

internal class AddxRefTask(
    private val owner: AddxBaseVideoView,
    private val ref: Ref.ObjectRef<*>,
    private val index: Int,
) : Runnable {
    override fun run() {
        when (index) {
            0 -> AddxBaseVideoView.applyRefValue(owner, ref)
            else -> AddxBaseVideoView.applyRefResult(owner, ref)
        }
    }
}
