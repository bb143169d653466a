/* Stand-in for an ad SDK's banner size (not served here). */
package unnamed;

import android.content.Context;

public class AdSize {
    public static final int BANNER_HEIGHT = 50;
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An adaptive banner of the given width in dp, at the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 high with context ignored, where the Mobile Ads SDK picks an adaptive height
        // from the width and the screen.
        return new AdSize(width, BANNER_HEIGHT);
    }
}
