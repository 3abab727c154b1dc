// Stand-in for the Zendesk SDK (not served by any registry here): the chat engine for the messaging screen.
package zendesk.chat;

public final class ChatEngine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }
}
