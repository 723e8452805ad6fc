package com.melsaren.oneoffice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/** Shared by the tests: the server stand-in on the port the build chose, and waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server stand-in (once per JVM) on the port of the setting the app's URLs are built from. */
    public static StubServer server() {
        int port = URI.create(System.getProperty("oneoffice.server", "http://127.0.0.1:8480/")).getPort();
        try {
            return StubServer.start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies come back on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
