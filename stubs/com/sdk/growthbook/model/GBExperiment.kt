// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): an experiment, by key.
package com.sdk.growthbook.model

class GBExperiment(val key: String)
