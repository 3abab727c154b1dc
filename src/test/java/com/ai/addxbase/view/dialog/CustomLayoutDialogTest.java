/*
 * Builds a CustomLayoutDialog from common_pop_dialog and checks that setVisiable sets the
 * visibility of both the layout's root container and a child text view.
 */
package com.ai.addxbase.view.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutDialogTest {

    @Test
    public void setVisiableAppliesToAnyViewOfTheLayout() {
        // Each setVisiable call is applied by build to the view with that id; GONE and VISIBLE are
        // chosen so that the two results can be told apart.
        CustomLayoutDialog dialog = new CustomLayoutDialog.Builder(ApplicationProvider.getApplicationContext())
                .layout(R.layout.common_pop_dialog)
                .setVisiable(R.id.root, View.GONE)
                .setVisiable(R.id.cancel, View.VISIBLE)
                .build();
        // the layout's root is a container, cancel a text: both take the builder's visibility
        assertEquals(View.GONE, dialog.findViewById(R.id.root).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
    }
}
