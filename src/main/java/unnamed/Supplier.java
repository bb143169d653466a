package unnamed;

/**
 * Produces a value of type {@code V}.
 */
public interface Supplier<V> {
    /**
     * Takes no argument despite the name; each call only returns a value.
     */
    public V test();
}
