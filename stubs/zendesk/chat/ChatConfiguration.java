// Stand-in for the Zendesk SDK (not served by any registry here): how the chat screen is set up.
package zendesk.chat;

/**
 * A builder holds a transcript flag, false unless set, and email and phone field statuses,
 * OPTIONAL unless set; build() copies them into public final fields.
 */
public final class ChatConfiguration {

    public final boolean transcriptEnabled;
    public final PreChatFormFieldStatus emailFieldStatus;
    public final PreChatFormFieldStatus phoneFieldStatus;

    private ChatConfiguration(Builder b) {
        transcriptEnabled = b.transcriptEnabled;
        emailFieldStatus = b.emailFieldStatus;
        phoneFieldStatus = b.phoneFieldStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean transcriptEnabled;
        private PreChatFormFieldStatus emailFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus phoneFieldStatus = PreChatFormFieldStatus.OPTIONAL;

        public Builder withTranscriptEnabled(boolean enabled) {
            transcriptEnabled = enabled;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            emailFieldStatus = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            phoneFieldStatus = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
