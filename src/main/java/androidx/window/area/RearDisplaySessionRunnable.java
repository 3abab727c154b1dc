/*
 * Holds a consumer and a rear display session so the hand-off can run later, for example on an
 * executor; run() passes both to the consumer's static dispatchSession.
 */
package androidx.window.area;

public final class RearDisplaySessionRunnable implements Runnable {
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer consumer;
    public final WindowAreaSession session;

    public RearDisplaySessionRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer, RearDisplaySessionImpl rearDisplaySessionImpl) {
        this.consumer = rearDisplaySessionConsumer;
        this.session = rearDisplaySessionImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WindowAreaControllerImpl.RearDisplaySessionConsumer.dispatchSession(this.consumer, this.session);
    }
}
