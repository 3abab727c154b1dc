// Stand-in for the Zendesk SDK (not served by any registry here): the messaging (chat) screen. Here it only says that chat is not available; its builder starts it with the engines and configurations given.
package zendesk.classic.messaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagingActivity extends AppCompatActivity {

    /** Read by the app before it opens the settings. */
    public static int classLoadMarker;

    static final String EXTRA_TITLE = "zendesk.messaging.TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Chat is not available.");
        setContentView(text);
    }

    /** Opens this app's system settings. */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Object> engines = new ArrayList<>();
        private boolean multilineResponseOptions;
        private String toolbarTitle;

        public Builder withMultilineResponseOptionsEnabled(boolean enabled) {
            multilineResponseOptions = enabled;
            return this;
        }

        public Builder withEngines(Object... engines) {
            this.engines.addAll(Arrays.asList(engines));
            return this;
        }

        public Builder withToolbarTitle(String title) {
            toolbarTitle = title;
            return this;
        }

        public void show(Context context, Object... configurations) {
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putExtra(EXTRA_TITLE, toolbarTitle);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
