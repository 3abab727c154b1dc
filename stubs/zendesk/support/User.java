// Stand-in for the Zendesk SDK (not served by any registry here): a person on a ticket (the requester or an agent).
package zendesk.support;

import java.io.Serializable;

public class User implements Serializable {

    private final Long id;
    private final boolean agent;
    private final Attachment photo;

    User(Long id, boolean agent, Attachment photo) {
        this.id = id;
        this.agent = agent;
        this.photo = photo;
    }

    public Long getId() {
        return id;
    }

    public boolean isAgent() {
        return agent;
    }

    /** Null when the person has no photo. */
    public Attachment getPhoto() {
        return photo;
    }
}
