/*
 * Drives the gallery pick flow from start to finish. A ContentProvider registered under
 * MediaStore's authority serves one photo, and AlbumActivity lists it. Clicking the photo starts
 * ImageDisplayActivity, whose confirm button finishes with RESULT_OK. That result is fed back into
 * the album, which must finish and return the photo's file path. Each screen is built from the
 * intent the app actually started, so every hop checks real navigation.
 */
package com.ai.addxsettings.imageDisplay;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addxsettings.ui.share.AlbumActivity;
import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A photo from the phone's gallery shown full screen, opened from the album as the album opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImageDisplayActivityTest {

    /** The phone's gallery (MediaStore) holding one photo. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same four columns, but only a query on the external images URI gets
         * the single row (id 7, a file path, an added time and a size); any other URI yields an
         * empty cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor photos = new MatrixCursor(new String[]{"_id", "_data", "date_added", "_size"});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                photos.addRow(new Object[]{7L, "/sdcard/DCIM/Camera/IMG_0007.jpg", 1700000000L, 2048L});
            }
            return photos;
        }
        /**
         * Every URI reports JPEG, and the write methods below ignore their input and report
         * nothing changed.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aGalleryPhotoShownAndChosenGoesBackThroughTheAlbum() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the album's MediaStore queries to the
        // Gallery provider above.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // The first cell may not be bound right after setup, so it is polled for before the click.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent shown = nextScreen();
        ImageDisplayActivity display = open(ImageDisplayActivity.class, shown);
        // The shown URI is the external images URI with the row's id 7 appended.
        assertEquals(Uri.parse("content://media/external/images/media/7"), shown.getData());
        // A controller on the zoomable view shows an image load was set up for that URI.
        assertNotNull(((ZoomableDraweeView) display.findViewById(R.id.zoomable_image)).getController());
        display.getMyToolBar().getRightTextView().performClick();
        assertTrue(display.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(display).getResultCode());

        // receiveResult matches the album's request by the intent it started, so the display's
        // result intent reaches the album as the app would deliver it.
        shadowOf(album).receiveResult(shown, Activity.RESULT_OK, shadowOf(display).getResultIntent());
        assertTrue(album.isFinishing());
        // The album hands back the row's _data path, not the content URI it displayed.
        assertEquals("/sdcard/DCIM/Camera/IMG_0007.jpg", shadowOf(album).getResultIntent().getStringExtra("EXTRA_MEDIA_URI"));
    }
}
