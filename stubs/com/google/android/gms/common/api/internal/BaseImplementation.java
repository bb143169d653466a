package com.google.android.gms.common.api.internal;

/** Stand-in for Google Play services' BaseImplementation (not served here): an API call's type. */
public class BaseImplementation {
    public static class ApiMethodImpl<R, A> {}
}
