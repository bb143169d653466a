package com.google.android.gms.internal.ads;

/** Stand-in for a listener type of the Google Mobile Ads SDK (not served here): used only as a type. */
public class l4 {
}
