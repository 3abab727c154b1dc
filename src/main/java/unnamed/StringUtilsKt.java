package unnamed;

/**
 * String joins under another name (functions of StringConcatKt.kt).
 */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static String concat2(String a, String b) {
        return StringConcatKt.concat2(a, b);
    }
}
