package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Stand-in for Google Play services' SafeParcelReader (not served here): reads the safe-parcel layout. */
public final class SafeParcelReader {

    /** Reads the object header; returns the end offset. */
    public static int A(Parcel parcel) {
        int size = size(parcel, t(parcel));
        return parcel.dataPosition() + size;
    }

    public static int t(Parcel parcel) {
        return parcel.readInt();
    }

    public static int m(int header) {
        return header & 0xffff;
    }

    /** The high 16 bits of the header, or the int after it when they are 0xffff. */
    private static int size(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xffff ? parcel.readInt() : size;
    }

    public static String g(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        String s = parcel.readString();
        parcel.setDataPosition(start + size);
        return s;
    }

    public static void z(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void l(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Parcel position " + parcel.dataPosition() + " is not the end " + end);
        }
    }
}
