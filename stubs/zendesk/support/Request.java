// Stand-in for the Zendesk SDK (not served by any registry here): a ticket.
package zendesk.support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Request implements Serializable {

    String id;
    String url;
    String subject;
    String description;
    RequestStatus status = RequestStatus.New;
    String priority;
    String type;
    Long organizationId;
    Long requesterId;
    List<Long> collaboratorIds = new ArrayList<>();
    Date dueAt;
    Date createdAt;
    Date updatedAt;
    Date publicUpdatedAt;
    final List<CommentResponse> comments = new ArrayList<>();
    List<User> lastCommentingAgents = new ArrayList<>();
    List<CustomField> customFields = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public String getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getRequesterId() {
        return requesterId;
    }

    public List<Long> getCollaboratorIds() {
        return collaboratorIds;
    }

    public Date getDueAt() {
        return dueAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }

    /**
     * In this stub the count and the first and last comments come from the comments list, which
     * RequestProvider never fills, so they give 0 and null, unlike the SDK, which reads them from
     * the server's reply.
     */
    public Integer getCommentCount() {
        return comments.size();
    }

    /** Null when the ticket has no comment. */
    public CommentResponse getFirstComment() {
        return comments.isEmpty() ? null : comments.get(0);
    }

    /** Null when the ticket has no comment. */
    public CommentResponse getLastComment() {
        return comments.isEmpty() ? null : comments.get(comments.size() - 1);
    }

    public List<User> getLastCommentingAgents() {
        return lastCommentingAgents;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
