/*
 * Each implementation decides how a client in that state handles connect and disconnect requests,
 * connection callbacks, failures and the API method calls passed to execute.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** One state of an API client's connection. */
public interface ConnectionState {
    boolean disconnect();

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T t);

    void connect();

    void handleFailure(ConnectionResult connectionResult, Api<?> api, boolean flag);

    void disconnectAll();
}
