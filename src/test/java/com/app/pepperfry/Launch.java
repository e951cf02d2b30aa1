package com.app.pepperfry;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric, which stands in for the device: runs {@link Shell}, which
 * starts the backend stand-in and the manifest's launcher activity and takes typed commands.
 */
public final class Launch {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Shell.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
