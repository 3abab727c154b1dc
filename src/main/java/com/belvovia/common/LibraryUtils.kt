package com.belvovia.common

/** The logger delegate that SdkConfigBuilder hands to LogUtils: the same type as [Logger]. */
typealias LibraryUtils = Logger
