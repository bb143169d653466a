/*
 * Keeps the chosen cast device app-wide; it starts null and, since setConnectedDevice takes only a
 * non-null device and the setter is private, it never returns to null.
 */
package ralrira.agillaapps.com.screenshare

import android.app.Application
import com.connectsdk.device.ConnectableDevice

class App : Application() {
    companion object {
        /** The cast device chosen by the user, kept app-wide. */
        var connectedDevice: ConnectableDevice? = null
            private set

        fun setConnectedDevice(device: ConnectableDevice) {
            connectedDevice = device
        }
    }
}
