package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api (not served here): an API and its client types. */
public class Api<O> {
    public interface AnyClient {}

    public interface Client extends AnyClient {
        void disconnect();
    }
}
