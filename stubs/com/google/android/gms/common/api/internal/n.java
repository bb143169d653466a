package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Google Play services' API client (not served here): its clients and requested scopes. */
public class n {
    /** The requested scopes. */
    public static class Settings {
        public Set<String> q = new HashSet<>();
    }

    public final Map<Object, Api.Client> f = new HashMap<>();
    public final Settings m = new Settings();
    public boolean connecting;

    /** Starts connecting. */
    public void f() {
        connecting = true;
    }
}
