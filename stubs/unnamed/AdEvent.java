package unnamed;

/** Stand-in for the ad SDK's event (not served here). */
public class AdEvent {}
