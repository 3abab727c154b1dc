package com.ai.guard.vicohome.modules.home

import com.belvovia.common.utils.DensityUtils
import com.ai.guard.vicohome.MyApp
import com.mb.app.R
import kotlinx.coroutines.delay

internal suspend fun CameraFragment.relayoutBottomPaddingAfterDelay() {
    delay(300)
    // A missing adapter or player view counts as empty: the list keeps the room under its last card
    // that setRecycleViewStyle gave it, where the add button floats.
    if (deviceAdapter?.currentPlayingPlayerView?.isEmpty() != false) {
        recyclerView?.setPaddingRelative(0, 0, 0, DensityUtils.dp2px(150f))
    } else {
        // Screen height minus dp_400 minus a 16:9 player, e.g. 2340 - 1200 - 1080*9/16 (607) =
        // 533.
        val paddingBottom: Int = (DensityUtils.getScreenHeight(MyApp.getInstance())
                - resources.getDimension(R.dimen.dp_400).toInt()
                - DensityUtils.getScreenWidth(MyApp.getInstance()) * 9 / 16)
        recyclerView?.setPaddingRelative(0, 0, 0, paddingBottom)
    }
}
