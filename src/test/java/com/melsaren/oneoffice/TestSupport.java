/*
 * Gathers the helpers the Robolectric tests share, so each test reads as a list of user steps.
 * server() and reset() prepare the process, and waitFor pumps the main looper while replies arrive
 * on other threads. register and logIn call the app's ApiService directly, while logInOnScreen and
 * registerAndLogInOnScreen drive LoginActivity. Any helper that sends a request needs the server
 * running first, and it uses the HTTP client that the last reset() left to be built.
 */
package com.melsaren.oneoffice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.okhttputils.BaseRequest;
import com.melsaren.oneoffice.utils.ActivityCollector;
import com.melsaren.oneoffice.utils.Constants.ApiEndpoints;
import com.melsaren.oneoffice.utils.DeviceUtils;
import com.melsaren.oneoffice.utils.ToastUtils;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.TipToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiService;
import backend.StubServer;
import okhttp3.RequestBody;

/** Shared by the tests: the server stand-in on the port the build chose, waiting for replies, user steps. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server stand-in (once per JVM) on the port of the setting the app's URLs are built from. */
    public static StubServer server() {
        // Only the port of the property is used, and without the property it falls back to port
        // 8480; a URL with no explicit port would give -1.
        int port = URI.create(System.getProperty("oneoffice.server", "http://127.0.0.1:8480/")).getPort();
        try {
            // The IOException is rethrown unchecked, so tests need not declare it.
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
        // BaseRequest.instance can be assigned directly; the other fields go through reflection.
        BaseRequest.instance = null;
        clear(ToastUtils.class, "instance");
        clear(TipToast.class, "instance");
        clear(ActivityCollector.class, "instance");
        // Clearing defaultInstance makes the next EventBus.getDefault() build a new bus with no
        // subscribers.
        clear(EventBus.class, "defaultInstance");
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void clear(Class<?> type, String field) {
        set(type, field, null);
    }

    /**
     * Works only on static fields, since null is passed as the target; a missing field or denied
     * access becomes an AssertionError that fails the test.
     */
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
        // The deadline is ten seconds of wall-clock time, checked only after the condition, so a
        // condition that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass first runs all due main-looper tasks, so results posted from background
            // threads are delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives background threads time to post; while the condition
                // fails, each pass takes at least 20 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks and runs the main looper, which also re-enables ButterKnife's click debounce. */
    public static void click(View view) {
        view.performClick();
        // Without this idle, a second click made right away would be dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys and rebuilds a fragment's view, as a return from the back stack does. */
    public static void rebuildView(FragmentManager manager, Fragment fragment) {
        // commitNow runs each step at once, so the view is gone after the first line and rebuilt
        // after the second, with no looper pass needed.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
    }

    /** Registers a phone through the app's own ApiService, as RegActivity sends it. */
    public static void register(StubServer server, String phone, String password) {
        // The captcha request comes first so that the server holds a captcha for the phone, which
        // is then read back through captchaFor.
        api(ApiEndpoints.SEND_CAPTCHA).getRegisterCaptcha(json("phone", phone)).toBlocking().single();
        // The password is encrypted with DeviceUtils, the same way logIn sends it, so a later
        // login matches.
        assertTrue(api(ApiEndpoints.REGISTER).register(json("phone", phone, "habit", "游泳",
                "password", DeviceUtils.encrypt(password), "code", server.captchaFor(phone))).toBlocking().single().isSuccess());
    }

    /** Logs a registered phone in through the ApiService and stores the login the way LoginActivity does. */
    public static void logIn(String phone, String password) {
        // Blocks on the reply; only the login state, name and token are stored, not the full user
        // record.
        UserInfo user = api(ApiEndpoints.LOGIN).login(json("phone", phone, "password", DeviceUtils.encrypt(password)))
                .toBlocking().single().getData();
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.setLoginstate(true, context);
        UserPrefs.setUserName(user.getName(), context);
        UserPrefs.setToken(user.getToken(), context);
    }

    /** Types phone and password into a new LoginActivity and taps login; the reply comes later. */
    public static LoginActivity logInOnScreen(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        // ch_protocal is clicked before btn_login.
        click(login.findViewById(R.id.ch_protocal));
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Registers the phone, logs it in on screen and waits until the login is stored. */
    public static LoginActivity registerAndLogInOnScreen(String phone, String password) {
        register(server(), phone, password);
        LoginActivity login = logInOnScreen(phone, password);
        // The login reply comes back asynchronously, so this waits for the stored login state.
        waitFor(() -> UserPrefs.getLoginstate(login));
        return login;
    }

    /**
     * Built on the current Application through BaseRequest, the same entry the app uses.
     */
    private static ApiService api(String url) {
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(url);
    }

    private static RequestBody json(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // Reads the arguments as key and value pairs, so pairs[0] is the first key and pairs[1]
        // its value; an odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return BaseRequest.toJson(new JSONObject(map).toString());
    }
}
