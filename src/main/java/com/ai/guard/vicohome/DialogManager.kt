/*
 * Records which DialogType prompts have been handled as a bit mask and decides which prompt may
 * come next. reportDialogDealed sets a type's bit, then walks the types in declaration order and
 * runs the queued runnable of the first unhandled type that may show. resetDialogState clears both
 * the mask and the queue.
 */
package com.ai.guard.vicohome

import com.belvovia.common.utils.LogUtils

object DialogManager {
    var dealedDialogsState = 0              // 已处理的弹窗集合
        private set
    private val pendingRunnables = HashMap<DialogType, Runnable>()

    /**
     * Runs the runnable at once, on the calling thread, without checking the mask.
     */
    fun listenerDialogOrRunIfCanShow(dialogtype: DialogType, runnable: Runnable) {
        runnable.run()
    }

    fun reportDialogDealed(dialogType: DialogType) {
        LogUtils.d("DialogManager", "reportDialogDealed $dialogType")
        // A repeated report for the same type returns here, so the scan runs once per type.
        if (isDialogDealed(dialogType)) return

        dealedDialogsState = dealedDialogsState or dialogType.bitValue

        for (type in DialogType.ALL_TYPES) {
            if (isDialogDealed(type)) continue

            // Example: with FREE_TRIAL (bit 1) handled, the mask is 1, so PLAYSTORE_RATING sees
            // every earlier type handled and may show.
            val canShow = if (type.requiresPrevious) {
                DialogType.values()
                    .takeWhile { it.ordinal < type.ordinal }
                    .all { isDialogDealed(it) }
            } else {
                true
            }

            if (canShow) {
                pendingRunnables.remove(type)?.run()
                // The scan stops at the first type that may show, even when it had nothing queued.
                break
            }
        }
    }

    fun resetDialogState() {
        dealedDialogsState = 0
        pendingRunnables.clear()
    }

    private fun isDialogDealed(type: DialogType): Boolean {
        return dealedDialogsState and type.bitValue == type.bitValue
    }

    enum class DialogType(val requiresPrevious: Boolean) {
        FREE_TRIAL(false),  // 如果一个弹窗弹出前需要先处理前面的弹窗，填true，否则填false
        PLAYSTORE_RATING(true),
        FREE_LICENSE(true),
        MARKETING_BLACK_5(true);

        // 自动计算bitValue，值为2的幂
        val bitValue: Int = 1 shl ordinal

        companion object {
            // 预定义的弹窗顺序（根据枚举声明顺序自动生成）
            val ALL_TYPES = values().toList()

            // 通过bitValue查找对应枚举
            fun fromBitValue(value: Int): DialogType? = values().find { it.bitValue == value }
        }
    }
}
