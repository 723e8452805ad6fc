/*
 * Checks NetWorkStateReceiver through EventBus. The test instance registers itself as a subscriber
 * and collects each NetworkEvent in events, and Robolectric's ConnectivityManager shadow is shaped
 * before each CONNECTIVITY_ACTION is fired. The first test goes through the manifest-registered
 * receiver and idles the main looper so it runs; it then counts and reads the events for Wi-Fi
 * alone, Wi-Fi with mobile, and no network. The second test calls onReceive directly with SDK_INT
 * forced to KitKat, so the receiver takes its older per-type path.
 */
package com.melsaren.oneoffice.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.network.NetWorkStateReceiver;
import com.melsaren.oneoffice.network.NetworkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The manifest's connectivity receiver turns a CONNECTIVITY_CHANGE broadcast into a NetworkEvent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {

    public final List<NetworkEvent> events = new ArrayList<>();

    @Subscribe
    public void onNetworkEvent(NetworkEvent event) {
        events.add(event);
    }

    @Test
    public void connectivityChangePostsTheNetworkState() {
        TestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A phone on Wi-Fi alone: the one network the system lists is connected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow-made NetworkInfo gets its type name by reflection, and the expected message
        // is built with that same name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Robolectric's default networks are cleared first so this Wi-Fi entry is the only one
        // listed.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        EventBus.getDefault().register(this);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper; idling runs the receiver and its posts
        // before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).isConnected());
        assertEquals("WIFI已连接", events.get(0).getMessage());

        // Wi-Fi and mobile together: each posts its own event.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(2), mobile);
        events.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Two connected networks give two events, one for each network the manager lists.
        assertEquals(2, events.size());

        // No network left: the app hears it is offline.
        shadowOf(cm).clearAllNetworks();
        events.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing listed, a single offline event is posted rather than none.
        assertEquals(1, events.size());
        assertFalse(events.get(0).isConnected());
        assertEquals("无网络", events.get(0).getMessage());
    }

    /** Before API 21 Wi-Fi and mobile are looked up by type; a Wi-Fi-only tablet on Wi-Fi is online. */
    @Test
    public void olderWifiOnlyDeviceOnWifiIsOnline() {
        TestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Mobile is set to null, and the test expects that missing entry not to stop Wi-Fi from
        // counting as online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        EventBus.getDefault().register(this);
        // SDK_INT is overwritten by reflection for this one call and restored in finally, so later
        // tests see the real level even if onReceive throws.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            // Called directly rather than by broadcast, so it runs synchronously, and the
            // subscriber's default delivery puts the event in the list before the assertions
            // without idling the looper.
            new NetWorkStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).isConnected());
    }
}
