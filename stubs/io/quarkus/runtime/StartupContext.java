// Small working replacement of the runtime library's StartupContext, which can't be had here.
package io.quarkus.runtime;

/**
 * What the startup tasks share while the service starts: the name of the step that is running, so
 * that a failure can be reported under it.
 */
public class StartupContext {

    private String currentBuildStepName;

    public void setCurrentBuildStepName(String currentBuildStepName) {
        this.currentBuildStepName = currentBuildStepName;
    }

    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }
}
