package com.melsaren.oneoffice.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监听广播
 */

@SuppressLint("MissingPermission")
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        // Below API 21 Wi-Fi and mobile are each looked up by type; from 21 on, every network is
        // enumerated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The four branches cover each combination of Wi-Fi and mobile state, and each message
            // names both states. A device with no mobile radio has no mobile info: mobile is off.
            boolean mobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
            if (wifiNetworkInfo.isConnected() && mobileConnected) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接,移动数据已连接"));
            } else if (wifiNetworkInfo.isConnected() && !mobileConnected) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接,移动数据已断开"));
            } else if (!wifiNetworkInfo.isConnected() && mobileConnected) {
                EventBus.getDefault().post(new NetworkEvent(true, "WIFI已断开,移动数据已连接"));
            } else {
                EventBus.getDefault().post(new NetworkEvent(false, "WIFI已断开,移动数据已断开"));
            }
        } else {
            System.out.println("API level 大于23");
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            NetworkInfo networkInfo;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < networks.length; i++) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                networkInfo = cm.getNetworkInfo(networks[i]);
                // Networks with no NetworkInfo or no connection are skipped and add nothing to the
                // text. Each network gets its own text, so each connected one posts its event.
                if (networkInfo != null && networkInfo.isConnected()) {
                    sb.setLength(0);
                    sb.append(networkInfo.getTypeName());
                    sb.append(" connect is ");
                    sb.append(networkInfo.isConnected());
                    if (TextUtils.isEmpty(sb.toString())){
                        EventBus.getDefault().post(new NetworkEvent(false, "无网络"));
                    }else {
                        // Only an exact match produces an event, e.g. "WIFI connect is true".
                        if (sb.toString().equals("MOBILE connect is true")){
                            EventBus.getDefault().post(new NetworkEvent(true, "移动数据已连接"));
                        }else if (sb.toString().equals("WIFI connect is true")){
                            EventBus.getDefault().post(new NetworkEvent(true, "WIFI已连接"));
                        }
                    }

                }
            }
            // No connected network at all: the device is offline.
            if (sb.length() == 0) {
                EventBus.getDefault().post(new NetworkEvent(false, "无网络"));
            }

        }
    }
}
