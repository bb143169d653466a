/*
 * Starts ScreenMirrorActivity under Robolectric and prints its title and the content descriptions
 * of its seven buttons, as a quick check outside the regular suite. main runs this test through
 * JUnitCore, prints every failure trace and turns the outcome into the exit code.
 */
package ralrira.agillaapps.com.screenshare

import android.widget.ImageButton
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralrira.agillaapps.com.screenshare.activities.ScreenMirrorActivity
import kotlin.system.exitProcess

/** Start command: `mvn -q test-compile exec:exec` launches ScreenMirrorActivity in Robolectric, outside the test suite. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup().get()
        // A button id missing from the layout gives a null view, so reading its description throws
        // and the run fails before anything is printed.
        val buttons = listOf(R.id.wifiButton, R.id.castButton, R.id.deviceListButton, R.id.displaySettingsButton,
            R.id.rateButton, R.id.moreAppsButton, R.id.wifiStatusButton)
            .map { activity.findViewById<ImageButton>(it).contentDescription }
        println("ScreenMirrorActivity started (" + activity.title + "), buttons: " + buttons.joinToString())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launch::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric leaves a non-daemon main thread running: exit explicitly
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
