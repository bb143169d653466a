package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringPairCreatorTest {
    private final Parcel p = Parcel.obtain();

    /** Header with the size to follow (set by close); returns where the data starts. */
    private int open(int id) {
        p.writeInt(0xffff0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private void close(int start, int skew) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start + skew);
        p.setDataPosition(end);
    }

    private void string(int id, String s) {
        int start = open(id);
        p.writeString(s);
        close(start, 0);
    }

    private m28 read(int objectStart, int skew) {
        close(objectStart, skew);
        p.setDataPosition(0);
        return (m28) new StringPairCreator().createFromParcel(p);
    }

    @Test
    public void readsBothStrings() {
        int start = open(0x4f45);
        string(1, "one");
        string(2, "two");
        m28 pair = read(start, 0);
        assertEquals("one", pair.a);
        assertEquals("two", pair.b);
        Object[] array = new StringPairCreator().newArray(3);
        assertTrue(array instanceof m28[] && array.length == 3);
    }

    @Test
    public void skipsUnknownFieldAndLeavesMissingNull() {
        int start = open(0x4f45);
        p.writeInt(4 << 16 | 3); // size in the header's high bits
        p.writeInt(7);
        string(2, "two");
        m28 pair = read(start, 0);
        assertNull(pair.a);
        assertEquals("two", pair.b);
    }

    @Test(expected = IllegalStateException.class)
    public void throwsWhenTheEndDoesNotMatch() {
        int start = open(0x4f45);
        string(1, "one");
        read(start, -4);
    }
}
