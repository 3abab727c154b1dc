// Stand-in for the Zendesk SDK (not served by any registry here): the chat's providers.
package zendesk.chat;

public final class Providers {

    private final ProfileProvider profileProvider = new ProfileProvider();

    Providers() {
    }

    public ProfileProvider profileProvider() {
        return profileProvider;
    }
}
