/*
 * Tests the region picker opened from RegisterActivity. The arrow starts SelectRegionActivity for
 * a result, and the test builds it from that same intent. It then lays out the country list,
 * clicks the Germany row and hands the picker's result code and intent back to the register
 * screen. The register field must show the country name, and ApiClient must now hold the country's
 * code. Server setup and settle() come from AccountScreens.
 */
package com.ai.guard.vicohome.modules.home.selectCountry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.AccountScreens;
import com.ai.guard.vicohome.modules.mine.account.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the region on the sign-up screen from the stand-in's country list. */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest extends AccountScreens {

    /**
     * Depth-first lookup of the first TextView under v whose text equals the given text; returns
     * null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePickedCountryIsShownAndSentWithRequests() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.image_arrow).performClick();
        // The picker is started for a result, so its intent is taken from the result queue;
        // receiveResult below needs this same intent.
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        SelectRegionActivity select = Robolectric.buildActivity(SelectRegionActivity.class, request.intent).setup().get();
        settle();
        View list = select.findViewById(R.id.rv_country);
        // The list creates no rows until it is measured and laid out, and the row searched for
        // must fit within the 480 by 1600 pixels given here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600); // lays the rows out, as a frame on the device would
        View row = withText(list, "Germany");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();

        ShadowActivity picked = shadowOf(select);
        // The two activities are built separately, so the picker's result is delivered to the
        // register screen by hand, together with the original request intent.
        shadowOf(register).receiveResult(request.intent, picked.getResultCode(), picked.getResultIntent());
        settle();
        assertEquals("Germany", ((TextView) register.findViewById(R.id.text_input_edit_text_node)).getText().toString());
        // The chosen country's code is kept on the ApiClient singleton and must be DE for Germany.
        assertEquals("DE", ApiClient.getInstance().getmCountryNo());
    }
}
