/*
 * The activity is the main screen for mirroring the device screen: it starts cast-device
 * discovery, watches Wi-Fi connectivity to switch a status icon, and routes its buttons to cast or
 * display settings, a device chooser, an in-app review and other screens. In onCreate it connects
 * a BillingClient, queries in-app purchases and passes them to handlePurchases, which checks
 * signatures, acknowledges purchases and stores a purchase flag in the config, recreating the
 * activity when that flag turns on. The banner loads once, after the first layout pass. onResume
 * builds two interstitials, which the cast, display-settings and back handlers show before going
 * on, and onDestroy releases the ad view, the billing connection and the network callback.
 */
package ralrira.agillaapps.com.screenshare.activities

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.play.core.review.ReviewInfo
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.appLaunched

import java.io.IOException

import unnamed.AcknowledgePurchaseParams
import unnamed.AcknowledgePurchaseResponseListener
import unnamed.ActivityExtensions
import unnamed.AdEventListener
import unnamed.AdRequest
import unnamed.AdSize
import unnamed.AdView
import unnamed.AppLog
import unnamed.BaseActivity
import unnamed.BillingClientStateListener
import unnamed.DeviceChooserDialog
import unnamed.InterstitialAd
import unnamed.PurchasesUpdatedListener
import unnamed.ReviewManager
import unnamed.ReviewManagerFactory
import unnamed.ScreenService
import unnamed.Security
import unnamed.Task

import ralrira.agillaapps.com.screenshare.App
import ralrira.agillaapps.com.screenshare.R
import ralrira.agillaapps.com.screenshare.helpers.AppService

class ScreenMirrorActivity : BaseActivity(), PurchasesUpdatedListener {
    lateinit var connectivityManager: ConnectivityManager
    lateinit var wifiManager: WifiManager
    lateinit var reviewManager: ReviewManager
    lateinit var adView: AdView
    /**
     * Guards onGlobalLayout, whose listener is never removed and fires on every layout pass, so
     * the banner is sized and loaded only once.
     */
    var adSetupStarted = false
    /**
     * Both interstitials are assigned in onResume and replaced on every resume, so each return to
     * the foreground starts a fresh load.
     */
    lateinit var interstitialAd: InterstitialAd
    lateinit var interstitialBackAd: InterstitialAd

    /**
     * Built in onCreate and dereferenced with !! in the billing callbacks; onDestroy ends the
     * connection only if the client was built.
     */
    private var billingClient: BillingClient? = null
    /**
     * The second of the three settings actions that openWifiDisplaySettings tries in turn.
     */
    private val wifiDisplaySettingsAction = "android.settings.WIFI_DISPLAY_SETTINGS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cast_screen)

        appLaunched("ralrira.agillaapps.com.screenshare")
        wifiManager =
            this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        reviewManager = ReviewManagerFactory.create(this)

        // Start discovering cast devices
        DiscoveryManager.getInstance().registerDefaultDeviceTypes()
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.ON
        DiscoveryManager.getInstance().start()

        // Register to network change handler to change the wifi icon
        connectivityManager =
            this.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivityRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // Registered here and unregistered in onDestroy; onAvailable is also called for a Wi-Fi
        // network that already matches, so the icon shows the state at launch.
        connectivityManager.registerNetworkCallback(connectivityRequest, networkCallback)

        // The activity is its own PurchasesUpdatedListener, so results of a purchase flow arrive
        // in onPurchasesUpdated; enablePendingPurchases allows purchases in the PENDING state to
        // be returned.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Reads the in-app purchases the client already holds; a null or empty list
                    // clears the stored flag, so the flag is reset whenever no purchase is
                    // reported at launch.
                    val purchases: List<Purchase>? = billingClient!!.queryPurchases("inapp").purchasesList
                    if (purchases != null && purchases.size > 0) {
                        handlePurchases(purchases)
                    } else {
                        ActivityExtensions.getConfig(this@ScreenMirrorActivity).setPurchaseValue(false)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
        val purchase = ActivityExtensions.getConfig(this).purchaseValue

        findViewById<ImageButton>(R.id.wifiButton).setOnClickListener(this::onWifiButtonClick)
        findViewById<ImageButton>(R.id.castButton).setOnClickListener(this::onCastButtonClick)
        findViewById<ImageButton>(R.id.deviceListButton).setOnClickListener(this::onDeviceListClick)
        findViewById<ImageButton>(R.id.displaySettingsButton).setOnClickListener(this::onDisplaySettingsClick)
        findViewById<ImageButton>(R.id.rateButton).setOnClickListener(this::onRateClick)
        findViewById<ImageButton>(R.id.moreAppsButton).setOnClickListener(this::onMoreAppsClick)
        findViewById<ImageButton>(R.id.wifiStatusButton).setOnClickListener(this::onWifiStatusClick)

        adView = AdView(this)
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)
        adContainer.addView(adView)
        // Registered on the ad container so that getAdSize can read the container's measured width
        // once layout has run.
        findViewById<FrameLayout>(R.id.adContainer).viewTreeObserver.addOnGlobalLayoutListener(
            this::onGlobalLayout
        )
    }

    /**
     * Passed to acknowledgePurchase in handlePurchases; only an OK result stores the flag and
     * recreates the activity, so any other result leaves the purchase unacknowledged and it is
     * acknowledged again the next time handlePurchases sees it.
     */
    public val purchaseListener =
        AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ActivityExtensions.getConfig(this).setPurchaseValue(true)
                Toast.makeText(
                    applicationContext,
                    "Item Purchased",
                    Toast.LENGTH_SHORT
                ).show()

                recreate()
            }
        }


    /**
     * The request is limited to TRANSPORT_WIFI, so only Wi-Fi networks switch the status icon.
     * The system calls back on a connectivity thread, so the icon is switched on the UI thread.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                runOnUiThread { findViewById<ImageButton>(R.id.wifiStatusButton).setImageResource(R.drawable.wifi_connected) }
            }

            override fun onLost(network: Network) {
                runOnUiThread { findViewById<ImageButton>(R.id.wifiStatusButton).setImageResource(R.drawable.wifi_disconnected) }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
            }

            override fun onUnavailable() {
            }
        }

    /**
     * If Wi-Fi is off, enabling it is requested first; the result of that request is not checked
     * and the cast settings open in both branches.
     */
    protected fun onWifiButtonClick(view: View?) {
        if (wifiManager.isWifiEnabled) {
            openWifiDisplaySettings()
        } else {
            wifiManager.isWifiEnabled = true
            openWifiDisplaySettings()
        }
    }

    /**
     * With a loaded interstitial the ad is shown, and the cast screen opens only when the ad is
     * dismissed, through AdDismissedCallback(true); otherwise the cast screen opens at once.
     */
    protected fun onCastButtonClick(view: View?) {
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
            showInterstitialAd(true)
        } else {
            ActivityExtensions.openCastScreen(this)
        }
    }

    protected fun onDeviceListClick(view: View?) {
        showDeviceChooser()
    }

    /**
     * Same pattern as onCastButtonClick, but with castNext false, so dismissing the ad leads to
     * the display settings instead.
     */
    protected fun onDisplaySettingsClick(view: View?) {
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
            showInterstitialAd(false)
        } else {
            ActivityExtensions.openDisplaySettings(this)
        }
    }

    protected fun onRateClick(view: View?) {
        requestReview()
    }

    protected fun onMoreAppsClick(view: View?) {
        ActivityExtensions.openMoreApps(this)
    }

    protected fun onWifiStatusClick(view: View?) {
        ActivityExtensions.openWifiSettings(this)
    }

    private fun onGlobalLayout() {
        if (adSetupStarted) {
            return
        }
        adSetupStarted = true
        loadBannerAd()
    }

    /**
     * On review request complete callback.
     */
    private fun onReviewRequestComplete(task: Task<ReviewInfo>) {
        // On success the review flow is launched with the returned ReviewInfo; on failure the
        // rating page opens instead.
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo: ReviewInfo = task.result
            val reviewFlow = reviewManager.launchReviewFlow(this, reviewInfo)
            reviewFlow.addOnCompleteListener(this::onReviewFlowComplete)
        } else {
            // The in-app review could not be requested
            ActivityExtensions.openRatingPage(this)
            AppLog.info("Review rating error")
        }
    }

    /**
     * On review flow complete callback.
     */
    private fun onReviewFlowComplete(task: Task<Void>) {
        // Only logs; the task's result is not inspected.
        AppLog.info("Review rating complete")
    }

    /**
     * Tries three actions in order (cast settings, Wi-Fi display settings, then a vendor-specific
     * picker dialog); each failure falls through to the next, and only when all three fail is a
     * toast shown.
     */
    private fun openWifiDisplaySettings() {
        try {
            val intent = Intent("android.settings.CAST_SETTINGS")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                startActivity(Intent(wifiDisplaySettingsAction))
            } catch (ex: Exception) {
                try {
                    startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                } catch (exe: Exception) {
                    Toast.makeText(
                        applicationContext,
                        "Device not supported",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container's width in pixels, which is zero until the container has been laid out.
        var adWidthPixels = findViewById<FrameLayout>(R.id.adContainer).width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp; for example, a 1080 px container at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        // Asks for an anchored adaptive banner sized to that dp width for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onDestroy() {
        // Destroy the AdView.
        adView.destroy()
        // The ad view is destroyed before super.onDestroy, and billing and the network callback
        // are released after it.
        super.onDestroy()
        if (billingClient != null) {
            billingClient!!.endConnection()
        }
        try {
            // unregisterNetworkCallback throws if the callback is not registered, so the exception
            // is caught and only logged.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            AppLog.warn("NetworkCallback for Wi-fi was not registered or already unregistered")
        }
    }


    /** Handles the purchases returned by Google Play */
    fun handlePurchases(purchases: List<Purchase>) {
        // Only the "purchase_upgrade" SKU is handled; purchases of other SKUs fall through every
        // branch and are ignored.
        for (purchase in purchases) {
            //if item is purchased
            if ("purchase_upgrade" == purchase.sku && purchase.purchaseState ==
                PURCHASED
            ) {
                // A failed signature check returns from the whole method, so purchases later in
                // the list are not processed.
                if (!verifyValidSignature(purchase.originalJson, purchase.signature)) {
                    Toast.makeText(
                        applicationContext,
                        "Error : Invalid Purchase",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // An unacknowledged purchase is acknowledged first, and the flag is set later in
                // purchaseListener; an acknowledged one sets the flag here.
                if (!purchase.isAcknowledged) {
                    // Acknowledge purchase and grant the item to the user
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient!!.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        purchaseListener
                    )
                } else {
                    val status = ActivityExtensions.getConfig(this).purchaseValue
                    // Recreating only when the flag changes avoids a loop: recreate reruns
                    // onCreate, which queries purchases again, and the flag is then already true.
                    if (!status) {
                        ActivityExtensions.getConfig(this).setPurchaseValue(true)
                        Toast.makeText(
                            applicationContext,
                            "Item Purchased",
                            Toast.LENGTH_SHORT
                        ).show()

                        recreate()
                    }
                }
            } else if ("purchase_upgrade" == purchase.sku && purchase.purchaseState ==
                PENDING
            ) {
                Toast.makeText(
                    applicationContext,
                    "Purchase is Pending. Please complete Transaction",
                    Toast.LENGTH_SHORT
                ).show()
            } else if ("purchase_upgrade" == purchase.sku && purchase.purchaseState ==
                UNSPECIFIED_STATE
            ) {
                // An unspecified state clears the flag, so features tied to the purchase are
                // turned off.
                ActivityExtensions.getConfig(this).setPurchaseValue(false)
                Toast.makeText(
                    applicationContext,
                    "Purchase Status Unknown",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Delegates the check to Security.verifyPurchase with the embedded public key string, passed
     * as is; an IOException from the check counts as invalid.
     */
    fun verifyValidSignature(signedData: String?, signature: String?): Boolean {
        val base64Key =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw1p93EPUscoeNANOnlH8IiDXAgJ75zbKkD7dBBCEYg6h/OKiOj1WxPIpbspTKC5pZ0QYv1XSjdzCaUQyUl/bKJLAjJTIJBfPovugWfP3KEfZRMXUfK6Elr47TT34gDYOlCWaatFE3DeX9iMSSOP03K8igi93r5hmssEhtaO2aZSaDOpA58/tZd45U5by8StrOuHrsCJspFox7RvCFpxrn+E21ii5gsVzQW0w3st7fdyxI4hMyddFFaqsyGvuu7TbTnL5H25cCVM5NLY85U38dQOPgAYMcBKe0jiNZFO2WnYQQ1wkSYISUj69bUiaN2MpspQCzYDYMGifuzhl3dCV8QIDAQAB"
        return try {
            Security.verifyPurchase(base64Key, signedData, signature)
        } catch (ioe: IOException) {
            false
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // An OK result with a null purchase list fails this test and the two after it, so it ends
        // in the generic error toast.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the item is already owned, the held purchases are queried again and handled, so
            // the stored flag can be restored without a new purchase.
            val purchasesResult =
                billingClient!!.queryPurchases("inapp")
            val result: List<Purchase>? = purchasesResult.purchasesList
            if (result != null) {
                handlePurchases(result)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(
                applicationContext,
                "Purchase Canceled",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                applicationContext,
                "Error " + billingResult.debugMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Each call makes a new instance and starts loading at once; isLoaded stays false until the
     * load finishes, so clicks soon after a resume take the direct path.
     */
    private fun createInterstitialAd(): InterstitialAd {
        val interstitial = InterstitialAd(this)
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID")
        interstitial.loadAd(AdRequest.Builder().build())
        return interstitial
    }

    private fun createBackInterstitialAd(): InterstitialAd {
        val interstitial = InterstitialAd(this)
        interstitial.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID")
        interstitial.loadAd(AdRequest.Builder().build())
        return interstitial
    }

    private fun loadBannerAd() {
        // Set the ad unit ID and size, then load the ad.
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
        adView.setAdSize(getAdSize())
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Called right after show(); the listener it installs continues to the cast screen or the
     * display settings once the ad is dismissed.
     */
    private fun showInterstitialAd(castNext: Boolean) {
        interstitialAd.setAdListener(AdDismissedCallback(castNext, this@ScreenMirrorActivity))
    }

    private fun exitWithAd() {
        // When AppService reports the app as turned on, back finishes the activity at once, with
        // no ad and no dialog.
        if (AppService.isAppTurnedOn()) {
            finish()
        } else {
            if (interstitialBackAd.isLoaded) {
                interstitialBackAd.show()
                // The exit confirmation appears only in this path, after the back ad is dismissed;
                // with no loaded ad the activity just finishes.
                interstitialBackAd.setAdListener(object : AdEventListener() {
                    override fun onAdDismissed() {
                        ConfirmationDialog(
                            this@ScreenMirrorActivity,
                            "Are you sure that you want to exit?",
                            0,
                            R.string.yes,
                            R.string.no
                        ) {
                            // Sends, with request code 3 and FLAG_UPDATE_CURRENT, the intent built
                            // by ScreenService.Intents.createIntent to the service, then finishes
                            // once the user confirms.
                            val cancelIntent =
                                PendingIntent.getService(
                                    applicationContext,
                                    3,
                                    ScreenService.Intents.createIntent(
                                        applicationContext
                                    ),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            cancelIntent.send()
                            finish()
                        }
                    }
                })
            } else {
                finish()
            }
        }
    }

    /**
     * super.onBackPressed is not called, so back finishes the activity only through exitWithAd.
     */
    override fun onBackPressed() {
        exitWithAd()
    }

    private fun showDeviceChooser() {
        // The chosen device is stored app-wide and the options menu is invalidated so it is
        // rebuilt; the display settings open only if the device is already connected.
        DeviceChooserDialog(this) { connectableDevice ->
            App.setConnectedDevice(connectableDevice)
            invalidateOptionsMenu()

            if (connectableDevice.isConnected) {
                ActivityExtensions.openDisplaySettings(this)
            }
        }
    }

    protected fun requestReview() {

        // Asynchronous; the result is handled in onReviewRequestComplete.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(this::onReviewRequestComplete)
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // New interstitials replace the previous ones on every resume, so any listener set on an
        // earlier instance no longer applies.
        interstitialAd = createInterstitialAd()
        interstitialBackAd = createBackInterstitialAd()

    }

    /**
     * Holds a reference to the activity for the ad's lifetime; castNext selects between the cast
     * screen and the display settings after dismissal.
     */
    internal class AdDismissedCallback(
        private val castNext: Boolean,
        private val activity: ScreenMirrorActivity
    ) : AdEventListener() {


        override fun onAdDismissed() {
            if (castNext) {
                ActivityExtensions.openCastScreen(activity)
            } else {
                ActivityExtensions.openDisplaySettings(activity)
            }
        }
    }

    /**
     * Integer purchase states that handlePurchases compares against Purchase.purchaseState.
     */
    companion object {
        private const val PENDING = 2
        private const val PURCHASED = 1
        private const val UNSPECIFIED_STATE = 0
    }
}
