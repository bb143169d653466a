package unnamed;

/** A pair of strings read from a parcel. */
public class m28 {
    public final String a;
    public final String b;

    public m28(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
