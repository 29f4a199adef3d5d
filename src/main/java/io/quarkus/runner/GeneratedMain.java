/*
 * Registers the runtime configuration, then runs the build-time config check with a fresh
 * StartupContext, so an invalid setting stops the start before the check is reached.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

/**
 * Starts the service: loads the runtime configuration, then runs the startup task.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Config.load();
        StartupContext startupContext = new StartupContext();
        try {
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(startupContext);
        } catch (RuntimeException e) {
            // Any RuntimeException from the step is rewrapped with the step name the context holds
            // at that point, keeping the original as cause.
            throw new IllegalStateException("Failed to start: build step "
                    + startupContext.getCurrentBuildStepName() + " failed: " + e.getMessage(), e);
        }
    }
}
