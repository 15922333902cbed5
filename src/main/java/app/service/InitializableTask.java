/*
 * Base for components that must be initialized once before use. Construction raises the owner's
 * registered count. initialize runs the subclass hook, raises the initialized count, then sets the
 * flag.
 */
package app.service;

/**
 * Component that has to be initialized exactly once before it is used.
 */
public abstract class InitializableTask extends ServiceComponent {
    public boolean initialized;

    public InitializableTask(ServiceRunner task) {
        super(task);
        this.owner.registeredCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        doInitialize();
        this.owner.initializedCount++;
        // The flag is set only after doInitialize returns, so if the hook throws, the component
        // stays uninitialized and initialize may be called again.
        initialized = true;
    }

    public abstract boolean doInitialize();
}
