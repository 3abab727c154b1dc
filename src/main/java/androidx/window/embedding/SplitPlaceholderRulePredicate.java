/*
 * Wraps a SplitPlaceholderRule as a window extensions Predicate. The selector given to the
 * constructor decides whether test casts its argument to Activity or to Intent before handing it,
 * with the rule, to the matching EmbeddingAdapter helper.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPlaceholderRulePredicate implements Predicate {
    /**
     * This is never changed after construction, so one instance always takes the same branch.
     */
    public final int selector;
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderRulePredicate(SplitPlaceholderRule splitPlaceholderRule, int i) {
        this.selector = i;
        this.rule = splitPlaceholderRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.selector;
        SplitPlaceholderRule splitPlaceholderRule = this.rule;
        // Only 0 takes the Activity path. Every other number takes the Intent path, so a caller
        // must pass the type that matches its selector or get ClassCastException.
        switch (i) {
            case 0:
                return EmbeddingAdapter.eooeies_1743164323807_o00Oo00o(splitPlaceholderRule, (Activity) obj);
            default:
                return EmbeddingAdapter.eooeies_1743164323807_o00OoOoO(splitPlaceholderRule, (Intent) obj);
        }
    }
}
