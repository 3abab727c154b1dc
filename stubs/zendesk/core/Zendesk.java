// Stand-in for the Zendesk SDK (not served by any registry here): the SDK's entry; nothing initializes it here, so it reports not initialized.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }
}
