// Small working replacement of the runtime library's ConfigRecorder, which can't be had here.
package io.quarkus.runtime.configuration;

import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;

import java.util.Map;

/**
 * Checks the settings fixed at build time against the configuration the service is started with.
 */
public class ConfigRecorder {

    private static final Logger LOG = Logger.getLogger(ConfigRecorder.class);

    private final ConfigurationRuntimeConfig configurationConfig;

    public ConfigRecorder(ConfigurationRuntimeConfig configurationConfig) {
        this.configurationConfig = configurationConfig;
    }

    /**
     * A setting has changed when the runtime configuration has a value for it that differs from
     * the recorded one, from a source of a higher ordinal than the recorded one.
     */
    public void handleConfigChange(Map<String, ConfigValue> buildTimeValues) {
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        StringBuilder changes = new StringBuilder();
        for (ConfigValue recorded : buildTimeValues.values()) {
            ConfigValue current = config.getConfigValue(recorded.getName());
            if (current.getValue() != null && !current.getValue().equals(recorded.getValue())
                    && current.getConfigSourceOrdinal() > recorded.getConfigSourceOrdinal()) {
                changes.append(System.lineSeparator()).append("  - ").append(recorded.getName())
                        .append(" is now '").append(current.getValue())
                        .append("' but was '").append(recorded.getValue()).append("' at build time");
            }
        }
        if (changes.length() == 0) {
            return;
        }
        String message = "Settings fixed when the application was built have changed since:" + changes;
        if (configurationConfig.buildTimeMismatchAtRuntime() == ConfigurationRuntimeConfig.BuildTimeMismatchAtRuntime.fail) {
            throw new IllegalStateException(message);
        }
        LOG.warn(message);
    }
}
