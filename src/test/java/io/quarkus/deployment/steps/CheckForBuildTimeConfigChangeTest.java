/*
 * Runs the build-time config check against system properties and verifies its outcomes. In fail
 * mode it throws one message naming every changed setting with its runtime and build-time values.
 * In warn mode it logs a single record and returns. A value equal to the recorded one counts as no
 * change. Each run loads the configuration afresh through deploy, and every property set through
 * set is cleared after the test.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CheckForBuildTimeConfigChangeTest {

    /**
     * Names of the properties this test has set, so clear can remove exactly those from the
     * JVM-wide system properties and none leak into later tests.
     */
    private final List<String> names = new ArrayList<>();

    private void set(String name, String value) {
        names.add(name);
        System.setProperty(name, value);
    }

    @AfterEach
    void clear() {
        names.forEach(System::clearProperty);
    }

    /**
     * Config.load runs on every call so the properties the test has just set are read into a newly
     * registered configuration before the check runs.
     */
    private void deploy() {
        Config.load();
        new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(new StartupContext());
    }

    @Test
    void failModeNamesEachChangedSettingWithBothValues() {
        set("quarkus.configuration.build-time-mismatch-at-runtime", "fail");
        set("quarkus.application.name", "other");
        set("quarkus.package.type", "jar");
        String message = assertThrows(IllegalStateException.class, this::deploy).getMessage();
        assertTrue(message.contains("quarkus.application.name is now 'other' but was 'maven-lockfile-github-action'"), message);
        assertTrue(message.contains("quarkus.package.type is now 'jar' but was 'uber-jar'"), message);
    }

    @Test
    void warnModeLogsTheChangeAndFinishes() {
        set("quarkus.application.version", "2.0.0");
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached to the java.util.logging logger named after ConfigRecorder,
        // where the test expects the warning to arrive.
        Logger logger = Logger.getLogger(ConfigRecorder.class.getName());
        logger.addHandler(handler);
        try {
            deploy();
        } finally {
            // Removed in finally so a failing deploy does not leave the handler attached to the
            // shared logger.
            logger.removeHandler(handler);
        }
        // Exactly one record is expected, because every change goes into a single warning rather
        // than one warning per setting.
        assertEquals(1, records.size());
        assertTrue(records.get(0).getMessage().contains("quarkus.application.version is now '2.0.0' but was '1.2.0'"));
    }

    @Test
    void sameValueOrUnsetNameIsNoChange() {
        set("quarkus.configuration.build-time-mismatch-at-runtime", "fail");
        set("quarkus.package.type", "uber-jar");
        // package.type is set to 'uber-jar', which matches its recorded value, so even fail mode
        // finds nothing to report and no other recorded name is set.
        assertDoesNotThrow(this::deploy);
    }
}
