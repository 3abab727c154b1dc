package app.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner of RunOnceCloseable registrations: register adds an action, runAll runs every action
 * still registered once, and closing a registration removes it without running it.
 */
public final class CloseableRegistry {
    private final Object lock = new Object();
    private final List<RunOnceCloseable> registrations = new ArrayList<>();

    public RunOnceCloseable register(Runnable action) {
        RunOnceCloseable registration = new RunOnceCloseable(this, action);
        synchronized (lock) {
            registrations.add(registration);
        }
        return registration;
    }

    void unregister(RunOnceCloseable registration) {
        synchronized (lock) {
            registrations.remove(registration);
        }
    }

    public void runAll() {
        List<RunOnceCloseable> copy;
        synchronized (lock) {
            copy = new ArrayList<>(registrations);
        }
        for (RunOnceCloseable registration : copy) {
            registration.runAndClose();
        }
    }
}
