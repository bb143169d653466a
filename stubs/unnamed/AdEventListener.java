/* Stand-in for an ad SDK's ad listener (not served here). */
package unnamed;

public abstract class AdEventListener {
    public void onAdDismissed() {
    }
}
