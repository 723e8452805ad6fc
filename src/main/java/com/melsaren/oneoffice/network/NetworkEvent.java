/*
 * Event object that NetWorkStateReceiver posts on EventBus, pairing a connected flag with a
 * readable message that describes the Wi-Fi and mobile state it saw.
 */
package com.melsaren.oneoffice.network;

public class NetworkEvent {
    private String message;
    private boolean connected;

    public NetworkEvent(boolean connected, String message) {
        this.connected = connected;
        this.message = message;

    }

    public String getMessage() {
        return message;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
