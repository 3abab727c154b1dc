// Stand-in for the Zendesk SDK (not served by any registry here): a file attached to a comment, with its thumbnails.
package zendesk.support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Attachment implements Serializable {

    private final String contentUrl;
    private final List<Attachment> thumbnails = new ArrayList<>();

    Attachment(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<Attachment> getThumbnails() {
        return thumbnails;
    }
}
