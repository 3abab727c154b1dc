/*
 * Binds two doorbell ring keys through RingKeyAdapter with an empty checked key and reads each
 * row's label back. Rows are created and bound through the adapter's own view-holder calls, with
 * no RecyclerView involved.
 */
package com.ai.addxsettings.adapter;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.response.VoiceReiceverResponse;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.guard.vicohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The doorbell's ring tone list. */
@RunWith(RobolectricTestRunner.class)
public class RingKeyAdapterTest {

    @Test
    public void rowsShowTheirToneNameWithNoKeySelected() {
        // Only ids are set, "1" and "2"; the expected labels are "Tone " followed by that id.
        List<VoiceReiceverResponse.DoorBellRingKey> keys = new ArrayList<>();
        for (String id : new String[]{"1", "2"}) {
            VoiceReiceverResponse.DoorBellRingKey key = new VoiceReiceverResponse.DoorBellRingKey();
            key.setId(id);
            keys.add(key);
        }
        RingKeyAdapter adapter = new RingKeyAdapter(R.layout.item_common_check, keys);
        adapter.setCheckKey(""); // as a click leaves it until the cloud answers
        // The parent's context carries the app theme, so the row layout inflates under the theme
        // it gets in the app.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // The holder is made for position 0's view type and reused for position 1.
        BaseViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("Tone 1", ((TextView) row.itemView.findViewById(R.id.content_text)).getText().toString());
        // Rebinding the same holder proves the label is rewritten for each position rather than
        // kept from the first bind.
        adapter.onBindViewHolder(row, 1); // the same view recycled for the next row
        assertEquals("Tone 2", ((TextView) row.itemView.findViewById(R.id.content_text)).getText().toString());
    }
}
