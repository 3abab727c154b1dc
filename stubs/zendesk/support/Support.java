// Stand-in for the Zendesk SDK (not served by any registry here): the support SDK: its providers and the help centre's language.
package zendesk.support;

import java.util.Locale;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();
    private volatile Locale helpCenterLocaleOverride;

    public void init(zendesk.core.Zendesk zendesk) {
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocaleOverride = locale;
    }
}
