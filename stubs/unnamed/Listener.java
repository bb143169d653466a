package unnamed;

/** Stand-in for the ad SDK's listener (not served here): its eight callbacks. */
public abstract class Listener {
    public abstract void onAdClosed();

    public abstract void onAdOpened();

    public abstract void onAdEvent(AdEvent adEvent);

    public abstract void onAdLoaded();

    public abstract void onAdStarted();

    public abstract void onRewardedVideoCompleted();

    public abstract void onAdFailed();

    public abstract void onRewardedVideoError(int errorCode);
}
