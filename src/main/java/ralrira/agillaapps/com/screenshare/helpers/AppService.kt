/*
 * isAppTurnedOn returns the flag unchanged; @JvmField exposes it as a plain static field, so
 * ScreenService's Java code writes it directly.
 */
package ralrira.agillaapps.com.screenshare.helpers

/** Whether ScreenService is running; the service sets it in onCreate and clears it in onDestroy. */
object AppService {
    @JvmField
    var screenServiceRunning = false

    fun isAppTurnedOn(): Boolean = screenServiceRunning
}
