/*
 * Takes a snapshot of the compatible devices from the discovery manager, shows their friendly
 * names as dialog items, and passes the device at the tapped index to the callback. The
 * constructor itself shows the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the discovered cast devices by name; picking one hands it to the callback.
 */
public class DeviceChooserDialog {
    public DeviceChooserDialog(Activity activity, Callback<ConnectableDevice> callback) {
        // Copied into a list so that the index the dialog reports maps to the same device even if
        // discovery changes the map while the dialog is open.
        final List<ConnectableDevice> devices = new ArrayList<>(DiscoveryManager.getInstance().getCompatibleDevices().values());
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getFriendlyName();
        }
        // When no devices have been found, the dialog shows with no items.
        new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> callback.onResult(devices.get(which)))
                .show();
    }
}
