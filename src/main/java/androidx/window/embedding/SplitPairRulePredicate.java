/*
 * Wraps a SplitPairRule as a window extensions Predicate over an android.util.Pair. test passes
 * the rule and the cast Pair to one of two EmbeddingAdapter helpers, chosen by the selector fixed
 * at construction.
 */
package androidx.window.embedding;

import android.util.Pair;

import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPairRulePredicate implements Predicate {
    public final int selector;
    public final SplitPairRule rule;

    public SplitPairRulePredicate(SplitPairRule splitPairRule, int i) {
        this.selector = i;
        this.rule = splitPairRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.selector;
        SplitPairRule splitPairRule = this.rule;
        // Both branches cast to the raw Pair type. Only 0 picks the first helper, and any other
        // value picks the second.
        switch (i) {
            case 0:
                return EmbeddingAdapter.eooeies_1743164323807_0o00OOoo0(splitPairRule, (Pair) obj);
            default:
                return EmbeddingAdapter.eooeies_1743164323807_0o00OOoOo(splitPairRule, (Pair) obj);
        }
    }
}
