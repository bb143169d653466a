/*
 * Holds a queue's producer index: reads go through the volatile field, while writes use
 * putOrderedLong at the offset computed once for the field, an ordered store without a full fence.
 */
package unnamed;

public abstract class ProducerIndexQueue<E> extends ProducerQueueBase<E> {
    public final static long producerIndexOffset = UnsafeAccess.objectFieldOffset(ProducerIndexQueue.class, "producerIndex");
    private volatile long producerIndex;


    public ProducerIndexQueue(int capacity) {
        super(capacity);
    }

    public final long getProducerIndex() {
        return this.producerIndex;
    }

    public final void setProducerIndex(long producerIndex) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, producerIndexOffset, producerIndex);
    }
}
