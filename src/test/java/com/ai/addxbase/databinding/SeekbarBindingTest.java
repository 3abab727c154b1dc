/*
 * Checks the generated binding for the seekbar layout. inflate must yield a SeekBar under its id,
 * and the layout's resource id is compared with a fixed value. bind on an empty FrameLayout must
 * throw NullPointerException, since the required child is absent.
 */
package com.ai.addxbase.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekbarBindingTest {

    @Test
    public void inflatesTheProjectLayoutWithEveryRequiredView() {
        Context context = ApplicationProvider.getApplicationContext();
        SeekbarBinding binding = SeekbarBinding.inflate(LayoutInflater.from(context));
        // instanceof is false for null, so this one check covers both the view's presence and its
        // type.
        assertTrue(binding.getRoot().findViewById(R.id.seek_bar_relative_layout_seek_bar) instanceof SeekBar);
        // the id that the first commit's R classes give this layout
        assertEquals(0x7f0d0204, R.layout.seekbar);
    }

    @Test(expected = NullPointerException.class)
    public void bindRefusesAViewWithoutTheRequiredChildren() {
        // An empty container has none of the required ids, so bind throws before any binding is
        // returned.
        SeekbarBinding.bind(new FrameLayout(ApplicationProvider.getApplicationContext()));
    }
}
