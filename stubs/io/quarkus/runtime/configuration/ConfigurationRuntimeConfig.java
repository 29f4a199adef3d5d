// Small working replacement of the runtime library's ConfigurationRuntimeConfig, which can't be had here.
package io.quarkus.runtime.configuration;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/**
 * The runtime configuration section that says what a change to a build-time setting, found at
 * start, does.
 */
@ConfigMapping(prefix = "quarkus.configuration")
public interface ConfigurationRuntimeConfig {

    /**
     * {@code warn} logs the changes and the start goes on; {@code fail} stops the start.
     */
    @WithDefault("warn")
    BuildTimeMismatchAtRuntime buildTimeMismatchAtRuntime();

    enum BuildTimeMismatchAtRuntime {
        warn,
        fail
    }
}
