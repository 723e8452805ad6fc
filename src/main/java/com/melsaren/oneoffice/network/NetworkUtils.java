/*
 * Static helpers that ask the system ConnectivityManager for the currently active network, then
 * report whether it exists and is available, or whether its type is Wi-Fi or mobile.
 */
package com.melsaren.oneoffice.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断网络是否可用
     *
     * @param context Context对象
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null result means there is no active network, so this returns false instead of
        // throwing.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();

    }

    /**
     * Each public helper calls this afresh, so every answer reflects the network state at the
     * moment of the call.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 当前网络是否为WIFI
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断是否是移动网络
     *
     * @param context Context对象
     */
    public static boolean isMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
