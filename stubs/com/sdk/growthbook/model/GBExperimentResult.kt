// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): the variation a user got in an experiment.
package com.sdk.growthbook.model

class GBExperimentResult(val variationId: Int?, val value: Any?)
