// Stand-in for the Zendesk SDK (not served by any registry here): the bottom sheet of attachment choices.
package zendesk.commonui;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetAttachmentViewMenu extends AppCompatDialog {

    public BottomSheetAttachmentViewMenu(Context context) {
        super(context);
    }
}
