// Stand-in for the Zendesk SDK (not served by any registry here): the comments of a ticket and the people who wrote them.
package zendesk.support;

import java.util.List;

public class CommentsResponse {

    private final List<CommentResponse> comments;
    private final List<User> users;

    CommentsResponse(List<CommentResponse> comments, List<User> users) {
        this.comments = comments;
        this.users = users;
    }

    public List<CommentResponse> getComments() {
        return comments;
    }

    public List<User> getUsers() {
        return users;
    }
}
