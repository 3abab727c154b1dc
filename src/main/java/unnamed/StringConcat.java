package unnamed;

/**
 * String joins under another name (functions of StringConcatKt.kt).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat3(String a, String b, String c) {
        return StringConcatKt.concat3(a, b, c);
    }

    public static String concatThree(String a, String b, String c) {
        return StringConcatKt.concatThree(a, b, c);
    }
}
