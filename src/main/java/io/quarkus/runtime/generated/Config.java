package io.quarkus.runtime.generated;

import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Holds the runtime configuration sections that the startup tasks read.
 */
public class Config {

    public static io.quarkus.runtime.configuration.ConfigurationRuntimeConfig ConfigurationRuntimeConfig;

    /**
     * Builds the runtime configuration from the system properties and environment variables, makes
     * it the global configuration and fills the sections from it. An invalid value is refused here.
     */
    public static void load() {
        // Only system properties and environment variables feed it. An invalid mapped value, such
        // as an unknown enum constant, makes build() throw.
        SmallRyeConfig config = new SmallRyeConfigBuilder()
                .addSystemSources()
                .withMapping(io.quarkus.runtime.configuration.ConfigurationRuntimeConfig.class)
                .build();
        // The cast requires SmallRye to be the installed resolver.
        SmallRyeConfigProviderResolver resolver = (SmallRyeConfigProviderResolver) ConfigProviderResolver.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Release before registering, because SmallRye refuses a second registration for the same
        // class loader, and load runs again on every start and in every test.
        resolver.releaseConfig(classLoader);
        resolver.registerConfig(config, classLoader);
        ConfigurationRuntimeConfig = config.getConfigMapping(io.quarkus.runtime.configuration.ConfigurationRuntimeConfig.class);
    }
}
