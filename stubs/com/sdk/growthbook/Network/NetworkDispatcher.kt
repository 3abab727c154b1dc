// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): what fetches the features.
package com.sdk.growthbook.Network

interface NetworkDispatcher
