// Stand-in for the Zendesk SDK (not served by any registry here): the chat visitor's profile: note, tags and info, kept in memory.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public final class ProfileProvider {

    private final StringBuilder note = new StringBuilder();
    private final List<String> tags = new ArrayList<>();
    private VisitorInfo visitorInfo;

    ProfileProvider() {
    }

    public void appendVisitorNote(String text) {
        if (note.length() > 0) {
            note.append('\n');
        }
        note.append(text);
    }

    public void addVisitorTags(List<String> newTags, ZendeskCallback<Void> callback) {
        for (String tag : newTags) {
            if (tag != null && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void setVisitorInfo(VisitorInfo info, ZendeskCallback<Void> callback) {
        visitorInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
