/*
 * Wraps a key string; two Options are equal only when they are the same object.
 */
package unnamed;

/** A named key of an option value. */
public class Option<T> {
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
