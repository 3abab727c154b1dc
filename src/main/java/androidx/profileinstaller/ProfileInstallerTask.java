/*
 * Defers delivery of one diagnostics event. The code and data are captured at construction and
 * forwarded to the callback only when run() executes, so posting this task to an executor or
 * handler moves the callback onto that thread.
 */
package androidx.profileinstaller;

public final class ProfileInstallerTask implements Runnable {
    // Selects which ProfileInstaller callback method run() invokes.
    public final int classId;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.code = code;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        ProfileInstaller.DiagnosticsCallback diagnosticsCallback = this.callback;
        Object subtype = this.data;
        int type = this.code;
        switch (i) {
            case 0:
                diagnosticsCallback.onResultReceived(type, subtype);
                return;
            // Any classId other than 0 reports the event as a diagnostic rather than as a result.
            default:
                diagnosticsCallback.onDiagnosticReceived(type, subtype);
                return;
        }
    }
}
