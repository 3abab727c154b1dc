// Stand-in for the Zendesk SDK (not served by any registry here): what the attachment menu does with a taken photo.
package zendesk.commonui;

import android.net.Uri;

public interface eooeies_1743164323807_00O0o0oOO {
    void onTakePhotoClicked(Uri photo);
}
