// Stand-in for the Zendesk SDK (not served by any registry here): what the attachment menu does with a taken photo.
package zendesk.commonui;

import android.net.Uri;

public interface TakePhotoListener {
    void onTakePhotoClicked(Uri photo);
}
