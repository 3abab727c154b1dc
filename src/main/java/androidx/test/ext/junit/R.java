package androidx.test.ext.junit;

public final class R {

    public static final class id {
        public static final int view_tree_lifecycle_owner = 0x7f0a0854;

        private id() {
        }
    }

    public static final class style {
        public static final int WhiteBackgroundDialogTheme = 0x7f140322;
        public static final int WhiteBackgroundTheme = 0x7f140323;

        private style() {
        }
    }

    private R() {
    }
}
