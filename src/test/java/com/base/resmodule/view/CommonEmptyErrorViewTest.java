/*
 * Builds a CommonEmptyErrorView from an attribute set that holds only uiType. It checks that the
 * description text is the no-data tip and the action text is the retry prompt, each passed through
 * StringUtils.upperAllWords.
 */
package com.base.resmodule.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.base.resmodule.R;
import com.belvovia.common.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonEmptyErrorViewTest {

    @Test
    public void aViewDeclaredWithAUiTypeShowsThatState() {
        Context context = ApplicationProvider.getApplicationContext();
        // as from XML: uiType="1" (empty), no other attribute
        CommonEmptyErrorView view = new CommonEmptyErrorView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.uiType, "1").build());
        // The expected strings go through the same upperAllWords call, so the check follows
        // whatever wording the resources hold.
        assertEquals(StringUtils.upperAllWords(context.getString(R.string.nodata_tip)),
                ((TextView) view.findViewById(R.id.empty_error_desc)).getText().toString());
        assertEquals(StringUtils.upperAllWords(context.getString(R.string.please_retry)),
                ((TextView) view.findViewById(R.id.empty_error_click)).getText().toString());
    }
}
