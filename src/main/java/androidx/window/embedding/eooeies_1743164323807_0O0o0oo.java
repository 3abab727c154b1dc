package androidx.window.embedding;

import com.ai.addxbase.addxmonitor.FileLogUpload;

/**
 * Per-file result callback bound to two captured values; the int chooses the action. Selector 3
 * (FileLogUpload.uploadAllLog) hands each finished file of an upload-all batch to
 * FileLogUpload.onSingleFileUploaded with the batch's callback.
 */
public final class eooeies_1743164323807_0O0o0oo implements FileLogUpload.UploadCallback {
    public final int eooeies_1743164323807_o00Oo0o0;
    public final Object eooeies_1743164323807_o00Oo0o;
    public final Object eooeies_1743164323807_o00Oo0oO;

    public eooeies_1743164323807_0O0o0oo(int i, Object first, Object second) {
        this.eooeies_1743164323807_o00Oo0o0 = i;
        this.eooeies_1743164323807_o00Oo0o = first;
        this.eooeies_1743164323807_o00Oo0oO = second;
    }

    @Override
    public final void invoke(String fileName, int ret) {
        switch (this.eooeies_1743164323807_o00Oo0o0) {
            case 3:
                FileLogUpload.onSingleFileUploaded((FileLogUpload) this.eooeies_1743164323807_o00Oo0o,
                        (FileLogUpload.UploadCallback) this.eooeies_1743164323807_o00Oo0oO, fileName, ret);
                return;
            default:
                throw new IllegalStateException("no file callback for selector " + this.eooeies_1743164323807_o00Oo0o0);
        }
    }
}
