package com.ai.addxsettings.manager

/**
 * The name the setting commands and their groups give to a settings row component: the same
 * contract as [ActivityUiHandler] (loadUI builds the row, execute sends its state).
 */
typealias RtcPlayer = ActivityUiHandler
