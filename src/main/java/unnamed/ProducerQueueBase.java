/*
 * An abstract base that only stores a capacity, fixed at construction, for its subclasses.
 */
package unnamed;

/** Base of a bounded queue. */
public abstract class ProducerQueueBase<E> {
    protected final int capacity;

    public ProducerQueueBase(int capacity) {
        this.capacity = capacity;
    }
}
