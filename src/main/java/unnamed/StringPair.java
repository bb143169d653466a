/*
 * An immutable holder of two strings, both set once at construction.
 */
package unnamed;

/** A pair of strings read from a parcel. */
public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
