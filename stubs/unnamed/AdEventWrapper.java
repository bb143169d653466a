package unnamed;

/** Stand-in for the ad SDK's event wrapper (not served here): holds the raw event. */
public class AdEventWrapper {
    public final AdEvent event;

    public AdEventWrapper(AdEvent event) {
        this.event = event;
    }
}
