// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): the default network client (it reaches no GrowthBook server here).
package com.sdk.growthbook.Network

class DefaultGBNetworkClient : NetworkDispatcher
