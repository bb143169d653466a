/* Stand-in for Connect SDK's ConnectableDevice (not served here). */
package com.connectsdk.device;

public class ConnectableDevice {
    private final String friendlyName;
    private final boolean connected;

    public ConnectableDevice(String friendlyName, boolean connected) {
        this.friendlyName = friendlyName;
        this.connected = connected;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * Fixed here; Connect SDK asks its services.
     */
    public boolean isConnected() {
        return connected;
    }
}
