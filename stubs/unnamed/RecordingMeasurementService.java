package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the remote measurement service (not served here): records the resets it is asked for. */
public final class RecordingMeasurementService implements RemoteService {
    public final List<ResetRequest> resets = new ArrayList<>();

    @Override
    public void resetData(ResetRequest request) {
        resets.add(request);
    }
}
