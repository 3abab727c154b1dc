package androidx.core.content.res;

import com.ai.addx.model.response.BirdCatalog;
import com.mb.eooeies.R;
import com.ai.guard.vicohome.modules.mine.account.LoginActivity;

import java.util.List;
import java.util.Locale;

import app.permission.PermissionPageStep;

/**
 * Runnable that its callers post with a kind, a target and a payload:
 * kind 13 hands the permission list back to the PermissionPageStep listener (the rationale dialog
 * was declined); kind 22 shows the flag of the chosen region in the LoginActivity toolbar.
 */
public final class eooeies_1743164323807_00O0o0oOO implements Runnable {
    private final int kind;
    private final Object target;
    private final Object payload;

    public eooeies_1743164323807_00O0o0oOO(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 13) {
            PermissionPageStep.notifyCallback((PermissionPageStep) target, (List) payload);
        } else if (kind == 22) {
            LoginActivity activity = (LoginActivity) target;
            String code = ((BirdCatalog.BirdCatalogEntry) payload).getCode();
            int flag = activity.getResources().getIdentifier(
                    "flag_" + code.toLowerCase(Locale.ROOT), "mipmap", activity.getPackageName());
            activity.getMyToolBar().setRightDrawable(flag != 0 ? flag : R.mipmap.flag_unkonw);
        }
    }
}
