/*
 * Adapts Listener callbacks onto a RewardedListener. Each event is forwarded unchanged, except ad
 * events, which are first wrapped in an AdEventWrapper. The delegate is a public mutable field,
 * and while it is null every callback is dropped, so setting it to null detaches the receiver.
 */
package unnamed;

public final class ForwardingListener extends Listener {

    /**
     * Read on every callback, so a new value takes effect from the next event.
     */
    public RewardedListener delegate;

    public ForwardingListener(RewardedListener delegate) {
        this.delegate = delegate;
    }

    @Override public final void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override public final void onAdOpened() {
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    @Override public final void onAdEvent(AdEvent adEvent) {
        if (delegate != null) {
            // Each event gets a new wrapper instance.
            delegate.onAdEvent(new AdEventWrapper(adEvent));
        }
    }

    @Override public final void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override public final void onAdStarted() {
        if (delegate != null) {
            delegate.onAdStarted();
        }
    }

    @Override public final void onRewardedVideoCompleted() {
        if (delegate != null) {
            delegate.onRewardedVideoCompleted();
        }
    }

    @Override public final void onAdFailed() {
        if (delegate != null) {
            delegate.onAdFailed();
        }
    }

    @Override public final void onRewardedVideoError(int errorCode) {
        if (delegate != null) {
            delegate.onRewardedVideoError(errorCode);
        }
    }
}
