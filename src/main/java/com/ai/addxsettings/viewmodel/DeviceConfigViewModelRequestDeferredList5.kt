package com.ai.addxsettings.viewmodel

import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxnet.ApiClient

// Extracted from DeviceConfigViewModel.kt  -  Deferred call #5
internal suspend fun requestDeferredList5(sn: String): AiEventResponse? = GlobalSwap.await(
    ApiClient.getInstance().queryAiEventInfo(
        AiEventEntry(
            false,
            listOf(sn)
        )
    )
)
