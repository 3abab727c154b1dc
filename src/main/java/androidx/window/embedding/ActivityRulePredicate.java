/*
 * Wraps an ActivityRule as a window extensions Predicate. A selector fixed at construction decides
 * whether test treats its argument as an Activity or as an Intent, then hands the rule and the
 * cast argument to a matching EmbeddingAdapter helper.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

public final class ActivityRulePredicate implements Predicate {
    public final int selector;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int i) {
        this.selector = i;
        this.rule = activityRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.selector;
        ActivityRule activityRule = this.rule;
        // Only 0 casts to Activity. Every other value, including 1 or -1, takes the Intent branch,
        // so an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return EmbeddingAdapter.eooeies_1743164323807_o00OOooO(activityRule, (Activity) obj);
            default:
                return EmbeddingAdapter.eooeies_1743164323807_o00Oo00(activityRule, (Intent) obj);
        }
    }
}
