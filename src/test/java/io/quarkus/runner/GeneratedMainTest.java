/*
 * Calls GeneratedMain.main against system properties to check that a failing check is reported
 * under its step name and that an invalid mode value is refused.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GeneratedMainTest {

    private static final String MODE = "quarkus.configuration.build-time-mismatch-at-runtime";

    @AfterEach
    void clear() {
        // Both properties are cleared after each test, since system properties persist across
        // tests in the same JVM.
        System.clearProperty(MODE);
        System.clearProperty("quarkus.package.type");
    }

    @Test
    void changedSettingInFailModeFailsTheStartUnderTheStep() {
        System.setProperty(MODE, "fail");
        System.setProperty("quarkus.package.type", "jar");
        String message = assertThrows(IllegalStateException.class, () -> GeneratedMain.main(new String[0])).getMessage();
        assertTrue(message.contains("ConfigGenerationBuildStep.checkForBuildTimeConfigChange"), message);
        assertTrue(message.contains("quarkus.package.type"), message);
    }

    @Test
    void invalidModeIsRefusedAtStart() {
        System.setProperty(MODE, "sometimes");
        // Only RuntimeException is asserted, because the refusal comes from Config.load, which
        // runs outside the try in main and so is not rewrapped.
        String message = assertThrows(RuntimeException.class, () -> GeneratedMain.main(new String[0])).getMessage();
        assertTrue(message.contains(MODE), message);
    }
}
