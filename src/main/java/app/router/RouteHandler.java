package app.router;

/**
 * Opens the pages that Flutter routes ask for: a Flutter page in its container, a native page,
 * and the pop of a route (true when the handler closed it itself).
 */
public interface RouteHandler {
    void pushFlutterRoute(FlutterRouteParams params);

    void pushNativeRoute(FlutterRouteParams params);

    boolean popRoute(FlutterRouteParams params);
}
