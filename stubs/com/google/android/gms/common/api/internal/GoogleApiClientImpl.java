package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Google Play services' API client (not served here): its clients and requested scopes. */
public class GoogleApiClientImpl {
    /** The requested scopes. */
    public static class ClientSettings {
        public Set<String> requestedScopes = new HashSet<>();
    }

    public final Map<Object, Api.Client> clients = new HashMap<>();
    public final ClientSettings clientSettings = new ClientSettings();
    public boolean connecting;

    /** Starts connecting. */
    public void connect() {
        connecting = true;
    }
}
