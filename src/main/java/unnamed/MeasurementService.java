/*
 * Holds the remote service given at construction, a logger tagged "Measurement" at info level, and
 * a system-time clock. The static helpers hand out the remote service and, once a remote call
 * completes, store the clock's current time in lastRemoteCallTime.
 */
package unnamed;

import android.util.Log;

/** Client side of the measurement service. */
public class MeasurementService {
    private final RemoteService remoteService;
    private final Logger logger = new Logger("Measurement", Log.INFO);
    private final Clock clock = new SystemTimeClock();
    /** Time of the last completed remote call (0 before any). */
    public long lastRemoteCallTime;

    /** remoteService is null when not connected. */
    public MeasurementService(RemoteService remoteService) {
        this.remoteService = remoteService;
    }

    /** The connected remote service, or null. */
    public static RemoteService getRemoteService(MeasurementService service) {
        return service.remoteService;
    }

    public Logger getLogger() {
        return logger;
    }

    public static void onRemoteCallCompleted(MeasurementService service) {
        // Each completed call overwrites the time, so only the latest completion is kept.
        service.lastRemoteCallTime = service.clock.now();
    }
}
