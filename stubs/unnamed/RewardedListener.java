package unnamed;

/** Stand-in for the ad SDK's rewarded-ad listener (not served here): gets events wrapped. */
public interface RewardedListener {
    void onAdClosed();

    void onAdOpened();

    void onAdEvent(AdEventWrapper event);

    void onAdLoaded();

    void onAdStarted();

    void onRewardedVideoCompleted();

    void onAdFailed();

    void onRewardedVideoError(int errorCode);
}
