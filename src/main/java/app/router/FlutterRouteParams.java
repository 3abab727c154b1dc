package app.router;

import java.util.Collections;
import java.util.Map;

/**
 * One route request: the page name, its arguments, the container's unique id and whether the
 * page is opaque (a transparent page shows the one below it).
 */
public final class FlutterRouteParams {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;
    private final boolean opaque;

    public FlutterRouteParams(String pageName, Map<String, Object> arguments, String uniqueId, boolean opaque) {
        this.pageName = pageName;
        this.arguments = arguments == null ? Collections.<String, Object>emptyMap() : arguments;
        this.uniqueId = uniqueId;
        this.opaque = opaque;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }

    public boolean opaque() {
        return opaque;
    }
}
