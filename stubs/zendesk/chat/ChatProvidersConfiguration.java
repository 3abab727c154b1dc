// Stand-in for the Zendesk SDK (not served by any registry here): the visitor and department a chat starts with.
package zendesk.chat;

/**
 * A builder holds a visitor and a department, both null unless set; build() copies them into a
 * configuration that only reads them back.
 */
public final class ChatProvidersConfiguration {

    private final VisitorInfo visitorInfo;
    private final String department;

    private ChatProvidersConfiguration(VisitorInfo visitorInfo, String department) {
        this.visitorInfo = visitorInfo;
        this.department = department;
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public String getDepartment() {
        return department;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;
        private String department;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public Builder withDepartment(String department) {
            this.department = department;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(visitorInfo, department);
        }
    }
}
