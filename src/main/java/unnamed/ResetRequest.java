package unnamed;

/** A request to reset the measurement data. */
public final class ResetRequest {
}
