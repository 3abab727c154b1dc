// Stand-in for the Zendesk SDK (not served by any registry here): the screen of one ticket. No ticket can be shown here: it shows the ticket's subject and says so.
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import zendesk.support.Request;

public class RequestActivity extends AppCompatActivity {

    static final String EXTRA_REQUEST = "zendesk.support.REQUEST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Request request = (Request) getIntent().getSerializableExtra(EXTRA_REQUEST);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String subject = request == null || request.getSubject() == null ? "" : request.getSubject() + "\n";
        text.setText(subject + "This ticket is not available.");
        setContentView(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Request request;

        public Builder withRequest(Request request) {
            this.request = request;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, RequestActivity.class);
            intent.putExtra(EXTRA_REQUEST, request);
            context.startActivity(intent);
        }
    }
}
