// Stand-in for the Zendesk SDK (not served by any registry here): the chat SDK: keeps its providers configuration and providers.
package zendesk.chat;

public enum Chat {
    INSTANCE;

    private final Providers providers = new Providers();
    private volatile ChatProvidersConfiguration providersConfiguration;

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        providersConfiguration = configuration;
    }

    public Providers providers() {
        return providers;
    }
}
