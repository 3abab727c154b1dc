/*
 * Builds a send intent for video URIs and shows it in the system chooser, through one shared
 * instance that holds no state.
 */
package com.belvovia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Hands files to the system share sheet. */
public final class ShareUtils {

    private static final ShareUtils INSTANCE = new ShareUtils();

    private ShareUtils() {
    }

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    /** Shares one or more videos through the system chooser. */
    public void videosBySystem(Activity activity, List<Uri> uris) {
        // A null or empty list shares nothing.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        Intent intent;
        // One URI uses ACTION_SEND with a single stream extra. Two or more use
        // ACTION_SEND_MULTIPLE with the list copied into the ArrayList that the extra requires.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        }
        intent.setType("video/*");
        // Lets the receiving app read the content URIs without holding its own permission for
        // them.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a null title the chooser shows the system's default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
