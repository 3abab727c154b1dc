package com.ai.addxvideo.addxvideoplay

// Every index runs the wrapped action; the index only tells which view posted it.
class DelayedViewActionRunnable(val action: () -> Unit, val index: Int) : Runnable {
    override fun run() {
        // Indexes outside 0..15, including negatives, fall to else and still run the action.
        when(index) {
            0, 1, 2, 3 -> {
                action.invoke()
            }

            4, 5 -> {
                action.invoke()
            }

            6, 7, 8, 9, 10, 11, 12, 13 -> {
                action.invoke()
            }

            14, 15 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }

    }
}
