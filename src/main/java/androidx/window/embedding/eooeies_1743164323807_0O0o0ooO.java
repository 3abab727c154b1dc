package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

/**
 * Predicate bound to one ActivityRule; the int chooses whether test treats its argument as an
 * Activity or an Intent.
 */
public final class eooeies_1743164323807_0O0o0ooO implements Predicate {
    public final int eooeies_1743164323807_o00Oo0o0;
    public final ActivityRule eooeies_1743164323807_o00Oo0o;

    public eooeies_1743164323807_0O0o0ooO(ActivityRule activityRule, int i) {
        this.eooeies_1743164323807_o00Oo0o0 = i;
        this.eooeies_1743164323807_o00Oo0o = activityRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.eooeies_1743164323807_o00Oo0o0;
        ActivityRule activityRule = this.eooeies_1743164323807_o00Oo0o;
        // Only 0 expects an Activity; any other selector casts to Intent, so an argument of the
        // wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return EmbeddingAdapter.eooeies_1743164323807_o00OOooO(activityRule, (Activity) obj);
            default:
                return EmbeddingAdapter.eooeies_1743164323807_o00Oo00(activityRule, (Intent) obj);
        }
    }
}
