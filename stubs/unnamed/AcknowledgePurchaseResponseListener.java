/* Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served here). */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
