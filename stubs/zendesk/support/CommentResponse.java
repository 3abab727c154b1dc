// Stand-in for the Zendesk SDK (not served by any registry here): a comment on a ticket.
package zendesk.support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentResponse implements Serializable {

    private final Long authorId;
    private final String body;
    private final Date createdAt;
    private final List<Attachment> attachments = new ArrayList<>();

    CommentResponse(Long authorId, String body, Date createdAt) {
        this.authorId = authorId;
        this.body = body;
        this.createdAt = createdAt;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public String getBody() {
        return body;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
