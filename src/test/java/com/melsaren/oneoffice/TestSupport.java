package com.melsaren.oneoffice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.ActivityCollector;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.view.TipToast;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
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

    /**
     * Drops the app's singletons that outlive a test in the shared sandbox (each test gets a new
     * Application): the HTTP client holding the old context, the toast, the activity stack, the
     * event bus with old subscribers, ButterKnife's click debounce. Call it first in every test that starts screens.
     */
    public static void reset() {
        BaseRequest.instance = null;
        clear(ToastUtils.class, "instance");
        clear(TipToast.class, "instance");
        clear(ActivityCollector.class, "instance");
        clear(EventBus.class, "defaultInstance");
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void clear(Class<?> type, String field) {
        set(type, field, null);
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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
