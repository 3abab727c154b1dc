// Stand-in for the Zendesk SDK (not served by any registry here): a custom field of a ticket: its id and value.
package zendesk.support;

import java.io.Serializable;

public class CustomField implements Serializable {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValueString() {
        return value;
    }
}
