/*
 * Writes the parcel by hand in the header-and-size layout SafeParcelReader reads, then parses it
 * with StringPairCreator from position 0. open leaves a zero size slot and close fills it once the
 * payload is written. JUnit makes a new instance per test, so each test starts on a fresh parcel.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringPairCreatorTest {
    private final Parcel p = Parcel.obtain();

    /** Header with the size to follow (set by close); returns where the data starts. */
    private int open(int id) {
        // All-ones high 16 bits mean the size is in the next int rather than in the header.
        p.writeInt(0xffff0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private void close(int start, int skew) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        // skew shifts the recorded size: -4 makes the object claim 4 bytes fewer than were
        // written.
        p.writeInt(end - start + skew);
        p.setDataPosition(end);
    }

    private void string(int id, String s) {
        int start = open(id);
        p.writeString(s);
        close(start, 0);
    }

    private StringPair read(int objectStart, int skew) {
        close(objectStart, skew);
        p.setDataPosition(0);
        return (StringPair) new StringPairCreator().createFromParcel(p);
    }

    @Test
    public void readsBothStrings() {
        int start = open(0x4f45);
        string(1, "one");
        string(2, "two");
        StringPair pair = read(start, 0);
        assertEquals("one", pair.first);
        assertEquals("two", pair.second);
        Object[] array = new StringPairCreator().newArray(3);
        assertTrue(array instanceof StringPair[] && array.length == 3);
    }

    @Test
    public void skipsUnknownFieldAndLeavesMissingNull() {
        int start = open(0x4f45);
        // 4 << 16 | 3 is 0x00040003, field id 3 with a 4-byte size, filled by the int 7 that the
        // reader skips.
        p.writeInt(4 << 16 | 3); // size in the header's high bits
        p.writeInt(7);
        string(2, "two");
        StringPair pair = read(start, 0);
        assertNull(pair.first);
        assertEquals("two", pair.second);
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void throwsWhenTheEndDoesNotMatch() {
        int start = open(0x4f45);
        string(1, "one");
        // The declared end lands 4 bytes before the last field ends, so parsing throws.
        read(start, -4);
    }
}
