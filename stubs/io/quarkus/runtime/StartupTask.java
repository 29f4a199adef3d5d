// Small working replacement of the runtime library's StartupTask, which can't be had here.
package io.quarkus.runtime;

/**
 * A task that runs once when the service starts.
 */
public interface StartupTask {

    void deploy(StartupContext startupContext);
}
