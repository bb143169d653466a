/*
 * Drives ScreenMirrorActivity under Robolectric and checks what its buttons, its network callback,
 * its banner, the back key and the billing callbacks do. Each test builds a fresh activity through
 * launch, which keeps the controller for later lifecycle steps. Clicks go through click, which
 * drains the main looper before anything is asserted. Started intents are popped one at a time
 * from the activity's shadow, so each check consumes the intent it reads.
 */
package ralrira.agillaapps.com.screenshare

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageButton
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import ralrira.agillaapps.com.screenshare.activities.ScreenMirrorActivity
import ralrira.agillaapps.com.screenshare.helpers.AppService
import unnamed.ActivityExtensions
import unnamed.ScreenService
import unnamed.Security
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ScreenMirrorActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Always the controller of the latest launch; tests use it to pause, resume, stop or destroy
     * that activity.
     */
    private lateinit var controller: ActivityController<ScreenMirrorActivity>

    private fun launch(): ScreenMirrorActivity {
        controller = Robolectric.buildActivity(ScreenMirrorActivity::class.java).setup()
        return controller.get()
    }

    /**
     * Runs what is queued on the main looper so far, so work the activity posted has taken effect
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: ScreenMirrorActivity, id: Int) {
        activity.findViewById<ImageButton>(id).performClick()
        idle()
    }

    private fun nextAction(activity: ScreenMirrorActivity): String? = shadowOf(activity).nextStartedActivity?.action

    private fun dismissAd() {
        // The latest dialog is taken to be the ad; dismissing it and idling lets the action that
        // waited on the ad go ahead.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
    }

    /**
     * In the tests below, purchaseState 2 leads to the pending toast, 0 to the unknown-status
     * toast and 1 to the invalid-purchase toast.
     */
    private fun purchase(state: Int) =
        Purchase("{\"productId\":\"purchase_upgrade\",\"purchaseState\":$state,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")

    private val config get() = ActivityExtensions.getConfig(app)

    @After
    fun tearDown() {
        // Both are reached through static state, so entries a test adds would still be there in
        // the next test.
        BillingClient.ownedPurchases.clear()
        DiscoveryManager.getInstance().compatibleDevices.clear()
    }

    @Test
    fun launchShowsButtonsAndClearsPurchaseWhenNothingIsOwned() {
        // Preset to true so that the false read after launch shows that starting with nothing
        // owned clears it.
        config.setPurchaseValue(true)
        val activity = launch()
        listOf(R.id.wifiButton, R.id.castButton, R.id.deviceListButton, R.id.displaySettingsButton, R.id.rateButton,
            R.id.moreAppsButton, R.id.wifiStatusButton).forEach { assertNotNull(activity.findViewById<ImageButton>(it)) }
        assertNotNull(activity.findViewById<FrameLayout>(R.id.adContainer))
        assertFalse(config.purchaseValue)
    }

    @Test
    fun wifiButtonSwitchesWifiOnAndOpensCastSettingsOrFallsBack() {
        val activity = launch()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = false
        click(activity, R.id.wifiButton)
        assertTrue(wifi.isWifiEnabled)
        // Activity checks are off here, so any intent counts as started and the first choice, cast
        // settings, is recorded.
        assertEquals(Settings.ACTION_CAST_SETTINGS, nextAction(activity))

        // From here an unresolvable intent fails to start, so cast settings fails and the activity
        // falls back to the Wi-Fi display action.
        shadowOf(activity.application).checkActivities(true)
        val settings = ActivityInfo().apply { packageName = "com.android.settings"; name = "WifiDisplaySettings" }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.settings.WIFI_DISPLAY_SETTINGS"),
            ResolveInfo().apply { activityInfo = settings })
        click(activity, R.id.wifiButton)
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", nextAction(activity))

        // With neither action resolvable, the activity shows a toast instead.
        shadowOf(app.packageManager).removeResolveInfosForIntent(Intent("android.settings.WIFI_DISPLAY_SETTINGS"), "com.android.settings")
        click(activity, R.id.wifiButton)
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun castAndDisplayButtonsShowTheAdThenOpenTheirScreen() {
        for ((button, action) in listOf(R.id.castButton to Settings.ACTION_CAST_SETTINGS,
            R.id.displaySettingsButton to Settings.ACTION_DISPLAY_SETTINGS)) {
            val activity = launch()
            // The first press only shows the ad and starts nothing; the screen opens once the ad
            // is dismissed, and a second press opens it directly.
            click(activity, button)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertNull(nextAction(activity))
            dismissAd()
            assertEquals(action, nextAction(activity))
            click(activity, button)
            assertEquals(action, nextAction(activity))
        }
    }

    @Test
    fun deviceListStoresThePickAndOpensDisplaySettingsForAConnectedDevice() {
        val activity = launch()
        click(activity, R.id.deviceListButton)
        // The chooser may have no item list at all when nothing is discovered, so null counts as
        // zero items.
        assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items?.size ?: 0)

        val tv = ConnectableDevice("Living room TV", true)
        val stick = ConnectableDevice("Stick", false)
        // The device built with true leads to display settings once picked; the one built with
        // false is only stored.
        DiscoveryManager.getInstance().compatibleDevices.putAll(mapOf("tv" to tv, "stick" to stick))
        click(activity, R.id.deviceListButton)
        val chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Living room TV", "Stick"), chooser.items.map { it.toString() })
        chooser.clickOnItem(0)
        assertEquals(tv, App.connectedDevice)
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, nextAction(activity))

        click(activity, R.id.deviceListButton)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(stick, App.connectedDevice)
        assertNull(nextAction(activity))
    }

    @Test
    fun rateOpensTheStorePageUnlessTheReviewFlowRuns() {
        val activity = launch()
        click(activity, R.id.rateButton)
        // Without the Play Store package installed, the button falls back to the store link for
        // this app's package name.
        assertEquals("market://details?id=ralrira.agillaapps.com.screenshare",
            shadowOf(activity).nextStartedActivity.dataString)

        // With com.android.vending installed, the in-app review flow runs instead: nothing is
        // started and its completion is logged.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        click(activity, R.id.rateButton)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Review rating complete" })
    }

    @Test
    fun moreAppsAndWifiStatusOpenTheirScreens() {
        val activity = launch()
        click(activity, R.id.moreAppsButton)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://search?q=pub:"))
        click(activity, R.id.wifiStatusButton)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextAction(activity))
    }

    @Test
    fun wifiStatusIconFollowsTheNetworkUntilDestroyed() {
        val activity = launch()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val callback = connectivity.networkCallbacks.single()
        val icon = activity.findViewById<ImageButton>(R.id.wifiStatusButton)
        val network = ShadowNetwork.newInstance(1)
        // The system calls back on its own connectivity thread; the icon changes only on the main thread.
        fun fromConnectivityThread(call: () -> Unit): Int {
            // The resource id is read before the call so that the check after join shows the
            // background thread did not change the icon itself; join also ensures any update is
            // already posted.
            val shown = shadowOf(icon.drawable).createdFromResId
            Thread(call).apply { start(); join() }
            assertEquals(shown, shadowOf(icon.drawable).createdFromResId)
            idle()
            return shadowOf(icon.drawable).createdFromResId
        }
        assertEquals(R.drawable.wifi_connected, fromConnectivityThread { callback.onAvailable(network) })
        assertEquals(R.drawable.wifi_disconnected, fromConnectivityThread { callback.onLost(network) })
        // Destroying the activity must remove the callback it registered.
        controller.pause().stop().destroy()
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }

    @Test
    fun bannerLoadsOnceAtTheContainerWidthInDp() {
        val activity = launch()
        val container = activity.findViewById<FrameLayout>(R.id.adContainer)
        // Firing the layout listener by hand is what makes the activity size and load its banner.
        container.viewTreeObserver.dispatchOnGlobalLayout()
        val metrics = activity.resources.displayMetrics
        // A zero-width container means the screen width is used; the dp width is pixels over
        // density, truncated, so 721 px at density 2.0 gives 360.
        val widthPx = if (container.width == 0) metrics.widthPixels else container.width
        assertNotNull(activity.adView.loadedRequest)
        assertEquals((widthPx / metrics.density).toInt(), activity.adView.adSize.width)
        // Clearing the recorded request and laying out again shows that the banner loads only on
        // the first layout pass.
        activity.adView.loadedRequest = null
        container.viewTreeObserver.dispatchOnGlobalLayout()
        assertNull(activity.adView.loadedRequest)
    }

    @Test
    fun backConfirmsExitAfterTheAdUnlessTheServiceRuns() {
        // While a ScreenService exists, the back key finishes the activity at once, with no ad or
        // confirmation.
        val service = Robolectric.buildService(ScreenService::class.java).create()
        var activity = launch()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        service.destroy()
        assertFalse(AppService.isAppTurnedOn())

        activity = launch()
        activity.onBackPressed()
        dismissAd()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure that you want to exit?", shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)

        // After a pause and resume, back again goes through the ad and the confirmation.
        controller.pause().resume()
        activity.onBackPressed()
        dismissAd()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Confirming exit also sends ScreenService an intent; a fresh service started with that
        // intent stops itself.
        val stop = shadowOf(activity.application).nextStartedService
        assertEquals(ScreenService.Intents.createIntent(app).component, stop.component)
        val stopped = Robolectric.buildService(ScreenService::class.java, stop).create().startCommand(0, 1).get()
        assertTrue(shadowOf(stopped).isStoppedBySelf)
    }

    @Test
    fun purchaseUpdatesToastTheirOutcomeAndNothingPassesTheCheck() {
        val activity = launch()
        val ok = BillingResult(BillingClient.BillingResponseCode.OK, "")
        activity.onPurchasesUpdated(ok, listOf(purchase(2)))
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast())

        // Preset to true to show that an unknown-state purchase clears the flag and an invalid one
        // leaves it false.
        config.setPurchaseValue(true)
        activity.onPurchasesUpdated(ok, listOf(purchase(0)))
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast())
        assertFalse(config.purchaseValue)

        activity.onPurchasesUpdated(ok, listOf(purchase(1)))
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(config.purchaseValue)

        activity.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, ""), null)
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast())
        // Any other response code shows its debug message after "Error ".
        activity.onPurchasesUpdated(BillingResult(6, "service down"), null)
        assertEquals("Error service down", ShadowToast.getTextOfLatestToast())

        BillingClient.ownedPurchases.add(purchase(2))
        // For ITEM_ALREADY_OWNED the activity reads the owned purchases and handles them like an
        // update, so the pending entry gives the pending toast.
        activity.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, ""), null)
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast())

        BillingClient.ownedPurchases[0] = purchase(1)
        // A new launch runs the same owned-purchase check and rejects the state-1 entry; activity
        // still refers to the first instance.
        launch()
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(config.purchaseValue)
        assertFalse(activity.verifyValidSignature(purchase(1).originalJson, ""))
        // verifyPurchase reports a key it cannot use by throwing IOException rather than returning
        // false.
        assertTrue(runCatching { Security.verifyPurchase("bm90IGEga2V5", "{}", "c2ln") }.exceptionOrNull() is IOException)
    }
}
