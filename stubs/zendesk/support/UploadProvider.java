// Stand-in for the Zendesk SDK (not served by any registry here): uploads a ticket attachment and answers the token that refers to it. No Zendesk server is reached here: a readable file gets a token made from its name and size; a missing file answers an error.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

public class UploadProvider {

    UploadProvider() {
    }

    public void uploadAttachment(final String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (callback == null) {
            return;
        }
        if (file == null || !file.canRead()) {
            callback.onError(new ErrorResponse() {
                @Override
                public String getReason() {
                    return "Cannot read " + fileName;
                }
            });
            return;
        }
        callback.onSuccess(new UploadResponse(fileName + "-" + file.length()));
    }
}
