/*
 * Holds an optional serial number, which defaults to null.
 */
package com.ai.addx.model.request

class WebRTCTicketEntry(var serialNumber: String? = null) : BaseEntry()
