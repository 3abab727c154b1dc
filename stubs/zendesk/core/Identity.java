// Stand-in for the Zendesk SDK (not served by any registry here): who the SDK acts for.
package zendesk.core;

public interface Identity {
}
