package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel stay null and are passed to m28 as null.
        String second = null;
        int end = SafeParcelReader.A(parcel);
        String first = null;
        // Reads until the end offset: id 1 fills first, id 2 fills second, and any other id goes
        // through the default branch.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.m(header)) {
                case 1:
                    first = SafeParcelReader.g(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.g(parcel, header);
                    break;
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new m28(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new m28[i];
    }
}
