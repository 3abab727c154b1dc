package com.ai.addxbind.devicebind

/**
 * The process-wide bind state (bind codes, bound device list, bind type and session) under the
 * name some callers use; it is BindCodeStore.
 */
internal typealias BindState2 = BindCodeStore
