// Stand-in for the Zendesk SDK (not served by any registry here): how a pre-chat form field shows.
package zendesk.chat;

public enum PreChatFormFieldStatus {
    REQUIRED, OPTIONAL, HIDDEN
}
