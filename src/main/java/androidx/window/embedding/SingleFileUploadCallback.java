package androidx.window.embedding;

import com.ai.addxbase.addxmonitor.FileLogUpload;

/**
 * Per-file result callback bound to two captured values; the int chooses the action. Selector 3
 * (FileLogUpload.uploadAllLog) hands each finished file of an upload-all batch to
 * FileLogUpload.onSingleFileUploaded with the batch's callback.
 */
public final class SingleFileUploadCallback implements FileLogUpload.UploadCallback {
    public final int selector;
    public final Object first;
    public final Object second;

    public SingleFileUploadCallback(int i, Object first, Object second) {
        this.selector = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(String fileName, int ret) {
        switch (this.selector) {
            case 3:
                FileLogUpload.onSingleFileUploaded((FileLogUpload) this.first,
                        (FileLogUpload.UploadCallback) this.second, fileName, ret);
                return;
            default:
                throw new IllegalStateException("no file callback for selector " + this.selector);
        }
    }
}
