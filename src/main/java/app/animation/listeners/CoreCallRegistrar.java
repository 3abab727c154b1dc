package app.animation.listeners;

import com.ai.addxbase.BaseCoreCallRegister;

/**
 * Holds a single instance; the constructor is private, so this field is the only way in.
 */
public final class CoreCallRegistrar {
    public static final CoreCallRegistrar instance = new CoreCallRegistrar();

    private CoreCallRegistrar() {
    }

    /**
     * Hands a new LogSdkInitializer (the AppInitCallback) to the shared register on each call.
     */
    public final void register() {
        BaseCoreCallRegister.Companion.get().registerBaseCoreCall(new com.ai.addxbase.LogSdkInitializer());
    }
}
