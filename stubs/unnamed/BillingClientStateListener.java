/* Stand-in for Google Play Billing's BillingClientStateListener (not served here). */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
