/*
 * resetData declares RemoteException, so callers must handle it or pass it on.
 */
package unnamed;

import android.os.RemoteException;

/** The remote measurement service. */
public interface RemoteService {
    void resetData(ResetRequest request) throws RemoteException;
}
