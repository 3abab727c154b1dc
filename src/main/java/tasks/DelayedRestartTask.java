package tasks;

import android.content.Context;
import android.content.Intent;

import com.ai.addxbase.contentprovider.MyApp;

/**
 * Restarts the app's screens after a language switch: the launcher activity starts again in a
 * fresh task, so every page is built anew with the new language.
 */
public final class DelayedRestartTask implements Runnable {
    @Override
    public void run() {
        Context context = MyApp.getInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
