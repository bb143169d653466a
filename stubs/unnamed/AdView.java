/* Stand-in for an ad SDK's banner view (not served here): a plain view that keeps what it is asked to load. */
package unnamed;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    public AdSize adSize;
    public AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.loadedRequest = request;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
