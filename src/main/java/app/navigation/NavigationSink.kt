package app.navigation

/**
 * Something the app can navigate to, such as a NavigationRequest.
 */
interface NavigationSink
