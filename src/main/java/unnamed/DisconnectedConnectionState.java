package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

import java.util.Collections;

/**
 * Connection state before connect. API calls are rejected, connect is handed to apiClient, and
 * callbacks are ignored.
 */
public final class DisconnectedConnectionState
        implements ConnectionState {
    public final GoogleApiClientImpl apiClient;


    public DisconnectedConnectionState(GoogleApiClientImpl apiClient) {
        this.apiClient = apiClient;
    }


    @Override
    public final boolean disconnect() {
        // Always reports success; no client is disconnected here.
        return true;
    }


    @Override
    public final void onConnected(Bundle bundle) {

    }


    @Override
    public final void onConnectionSuspended(int cause) {

    }


    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T t) {
        // Calls are rejected in this state, not queued.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }


    @Override
    public final void connect() {
        this.apiClient.connect();
    }


    @Override
    public final void handleFailure(ConnectionResult connectionResult, Api<?> api, boolean flag) {
    }


    @Override
    public final void disconnectAll() {
        // Every client is disconnected before the requested scopes are reset to the empty set.
        for (Api.Client client : apiClient.clients.values()) {
            client.disconnect();
        }
        this.apiClient.clientSettings.requestedScopes = Collections.emptySet();
    }
}
