// Stand-in for the Zendesk SDK (not served by any registry here): the help centre screen. No help centre is reachable here: it says so, and its hooks (contact, exit) are left to subclasses.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

public class HelpCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("The help centre is not available.");
        setContentView(text);
    }

    /** Called when the user asks to contact support. */
    protected void showContactZendesk() {
    }

    /** Called when the screen is to close. */
    protected void exitActivity() {
        finish();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** What the help centre shows. */
    public static final class HelpCenterConfiguration implements Serializable {
        public final long[] categoryIds;
        public final boolean showConversationsMenuButton;
        public final boolean contactUsButtonVisible;

        HelpCenterConfiguration(long[] categoryIds, boolean showConversationsMenuButton, boolean contactUsButtonVisible) {
            this.categoryIds = categoryIds;
            this.showConversationsMenuButton = showConversationsMenuButton;
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }

    public static final class Builder {
        private long[] categoryIds = new long[0];
        private boolean showConversationsMenuButton = true;
        private boolean contactUsButtonVisible = true;

        public Builder withArticlesForCategoryIds(long... categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            showConversationsMenuButton = show;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public HelpCenterConfiguration config() {
            return new HelpCenterConfiguration(categoryIds, showConversationsMenuButton, contactUsButtonVisible);
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra("ZENDESK_CONFIGURATION", config());
            context.startActivity(intent);
        }
    }
}
