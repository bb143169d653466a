/* Stand-in for Connect SDK's DiscoveryManager (not served here): no network discovery runs, so the
 * compatible devices are only those put into the map. */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {
    public enum PairingLevel { ON }

    private static DiscoveryManager instance;
    private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
    private PairingLevel pairingLevel;

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
        return instance;
    }

    public void registerDefaultDeviceTypes() {
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void start() {
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }
}
