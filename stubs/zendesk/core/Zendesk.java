// Stand-in for the Zendesk SDK (not served by any registry here): the SDK's entry; it reports initialized once init() has been given the help-centre host and app keys, and keeps the signed-in identity.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile boolean initialized;

    private volatile String url;
    private volatile String appId;
    private volatile String clientId;
    private volatile Identity identity;

    public boolean isInitialized() {
        return initialized;
    }

    public void init(android.content.Context context, String url, String appId, String clientId) {
        this.url = url;
        this.appId = appId;
        this.clientId = clientId;
        this.initialized = true;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
