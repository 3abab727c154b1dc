package androidx.core.content.res;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.ai.addx.model.response.BirdCatalog;
import com.ai.guard.vicohome.modules.mine.account.LoginActivity;
import com.ai.guard.vicohome.notification.ImageDownloadTarget;
import com.mb.eooeies.R;

import java.util.List;

import app.permission.PermissionPageStep;

/**
 * Deferred step posted or handed over by its callers; the int fixed at construction picks the
 * step, the two objects are what that step works on:
 * 13: the permission rationale dialog was cancelled (PermissionPageStep, its permission list);
 * 22: the login page shows the region that was read (LoginActivity, the region entry);
 * 24: a push image is ready (ImageDownloadTarget, the bitmap).
 */
public final class DeferredStepRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DeferredStepRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                PermissionPageStep.onRationaleCancelled((PermissionPageStep) target, (List) value);
                return;
            case 22: {
                LoginActivity activity = (LoginActivity) target;
                TextView regionText = activity.findViewById(R.id.text_input_edit_text_node);
                regionText.setText(((BirdCatalog.BirdCatalogEntry) value).getName());
                return;
            }
            default:
                ((ImageDownloadTarget) target).onResourceReady((Bitmap) value);
        }
    }
}
