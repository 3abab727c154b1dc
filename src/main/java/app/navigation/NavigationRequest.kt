package app.navigation

/**
 * A URL to navigate to, together with its optional referrer.
 */
class NavigationRequest(
    val url: String,
    val referrer: String?,
) : NavigationSink {
    /**
     * Starts false; only code outside this class ever sets it.
     */
    var readyForOutput: Boolean = false
}
