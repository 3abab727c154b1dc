/*
 * Bridges extension status callbacks into a coroutine producer. accept() casts each incoming value
 * according to classId and hands it, with the controller and ProducerScope, to a
 * WindowAreaControllerImpl$windowAreaInfos$1 helper. Mode 0 expects an Integer status code; any
 * other mode expects an ExtensionWindowAreaStatus.
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.extensions.core.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowAreaStatusConsumer implements Consumer {
    // Selects whether accept() handles an Integer status or an ExtensionWindowAreaStatus.
    public final int classId;
    public final ProducerScope continuation;
    public final WindowAreaControllerImpl controller;

    public WindowAreaStatusConsumer(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope scope, int i) {
        this.classId = i;
        this.controller = windowAreaControllerImpl;
        this.continuation = scope;
    }

    /**
     * The cast throws ClassCastException if anything other than an ExtensionWindowAreaStatus or
     * null arrives.
     */
    private final void publishStatus(Object obj) {
        WindowAreaControllerImpl$windowAreaInfos$1.sendAreaStatus(this.controller, this.continuation, (ExtensionWindowAreaStatus) obj);
    }

    @Override // androidx.window.extensions.core.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                WindowAreaControllerImpl$windowAreaInfos$1.sendStatusCode(this.controller, this.continuation, (Integer) obj);
                return;
            default:
                publishStatus(obj);
                return;
        }
    }
}
