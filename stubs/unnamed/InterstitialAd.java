/* Stand-in for an ad SDK's interstitial ad (not served here): showing it opens a plain blank dialog;
 * its dismissal reaches the listener, and the ad is used up. */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;
    private AdEventListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Turns loaded at once, where the Mobile Ads SDK loads over the network before isLoaded turns
     * true.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
        dialog.show();
    }
}
