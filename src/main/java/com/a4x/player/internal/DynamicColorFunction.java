/*
 * Runs one of several fixed conversions chosen by an integer index that is set when the object is
 * built. Index 0 turns a Map.Entry into "key=value" text, index 1 passes a Double to a
 * DynamicColor static method, and every other index passes a DynamicScheme to a
 * MaterialDynamicColors static method. Callers pick the behaviour once at construction, so one
 * instance always performs the same conversion. The input type each branch needs is enforced only
 * by casts at call time.
 */
package com.a4x.player.internal;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Map;
import java.util.function.Function;

/**
 * Raw Function, so apply takes and returns Object and the compiler checks no input type; a wrong
 * input fails only at runtime with a ClassCastException from the branch's cast.
 */
public final class DynamicColorFunction implements Function {
    /**
     * Selects the switch branch; it is final, so an instance never changes branch. Values 0 to 28
     * each have their own case, and any other value, including negatives, goes to the default
     * branch.
     */
    public final int $colorIndex;

    public DynamicColorFunction(int $colorIndex) {
        this.$colorIndex = $colorIndex;
    }

    @Override
    public final Object apply(Object input) {
        // The index is read on every call, but because it is final the same branch runs each time
        // for a given instance.
        switch ($colorIndex) {
            case 0: {
                // formats a map entry as key=value
                Map.Entry entry = (Map.Entry) input;
                // The key must be a String or the cast throws; a null key passes the cast and is
                // printed as "null" by the concatenation below.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Null becomes the word null and an empty string becomes two quote characters, so
                // both stay visible. For example ("a", null) gives a=null, ("a", "") gives a="",
                // and ("n", 5) gives n=5.
                return key + "=" + (value == null ? "null" : (value instanceof String && ((String) value).isEmpty() ? "\"\"" : value.toString()));
            }
            case 1: {
                // The input must be a Double or the cast throws ClassCastException.
                return DynamicColor.eooeies_1743164323807_o00Oo00o((Double) input);
            }
            case 2: {
                // Cases 2 to 28 and the default all have the same shape, differing only in the
                // static method called. Each needs a DynamicScheme input, and the result is
                // returned unchanged.
                return MaterialDynamicColors.eooeies_1743164323807_o0oOOo((DynamicScheme) input);
            }
            case 3: {
                return MaterialDynamicColors.eooeies_1743164323807_o00OooO0((DynamicScheme) input);
            }
            case 4: {
                return MaterialDynamicColors.eooeies_1743164323807_o00ooOOo((DynamicScheme) input);
            }
            case 5: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0OOO((DynamicScheme) input);
            }
            case 6: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o00O0((DynamicScheme) input);
            }
            case 7: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o000o((DynamicScheme) input);
            }
            case 8: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0o0O((DynamicScheme) input);
            }
            case 9: {
                return MaterialDynamicColors.eooeies_1743164323807_0o00OoO0O((DynamicScheme) input);
            }
            case 10: {
                return MaterialDynamicColors.eooeies_1743164323807_o00OoOOO((DynamicScheme) input);
            }
            case 11: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o((DynamicScheme) input);
            }
            case 12: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0Ooo((DynamicScheme) input);
            }
            case 13: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o00oo((DynamicScheme) input);
            }
            case 14: {
                return MaterialDynamicColors.eooeies_1743164323807_o00oOoOo((DynamicScheme) input);
            }
            case 15: {
                return MaterialDynamicColors.eooeies_1743164323807_0o00o0ooO((DynamicScheme) input);
            }
            case 16: {
                return MaterialDynamicColors.eooeies_1743164323807_o00OoOo0((DynamicScheme) input);
            }
            case 17: {
                return MaterialDynamicColors.eooeies_1743164323807_0o00oOO0o((DynamicScheme) input);
            }
            case 18: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o00oO((DynamicScheme) input);
            }
            case 19: {
                return MaterialDynamicColors.eooeies_1743164323807_o00oOOOO((DynamicScheme) input);
            }
            case 20: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0OO0((DynamicScheme) input);
            }
            case 21: {
                return MaterialDynamicColors.eooeies_1743164323807_o00OoOO0((DynamicScheme) input);
            }
            case 22: {
                return MaterialDynamicColors.eooeies_1743164323807_0o00oOO0((DynamicScheme) input);
            }
            case 23: {
                return MaterialDynamicColors.eooeies_1743164323807_o0oOO((DynamicScheme) input);
            }
            case 24: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0oO0((DynamicScheme) input);
            }
            case 25: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0OoO((DynamicScheme) input);
            }
            case 26: {
                return MaterialDynamicColors.eooeies_1743164323807_o00oo00O((DynamicScheme) input);
            }
            case 27: {
                return MaterialDynamicColors.eooeies_1743164323807_o00o0oOO((DynamicScheme) input);
            }
            case 28: {
                return MaterialDynamicColors.eooeies_1743164323807_o00oo0o((DynamicScheme) input);
            }
            default: {
                // Reached for index 29 and above and for negative indexes, so an out-of-range
                // index still runs a DynamicScheme conversion rather than failing.
                return MaterialDynamicColors.eooeies_1743164323807_o00oOoo0((DynamicScheme) input);
            }
        }
    }
}
