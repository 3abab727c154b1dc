// Stand-in for the Zendesk SDK (not served by any registry here): an identity without a signed-in user.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
