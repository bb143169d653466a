/*
 * Checks three pieces with hand-made fakes: a holder that unsubscribes all it holds, a queue whose
 * producer index round-trips through its setter and getter, and a factory that builds a fresh
 * one-entry set from two providers on every get. Each test makes its own objects, so no state
 * crosses tests.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.l4;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import org.junit.Test;

public class LibraryPiecesTest {
    /**
     * Counts unsubscribe calls and reads as unsubscribed after the first, so a repeat from the
     * holder would show as calls == 2.
     */
    static class Counting implements Subscription {
        int calls;
        public boolean isUnsubscribed() { return calls > 0; }
        public void unsubscribe() { calls++; }
    }

    @Test
    public void holderUnsubscribesAllOnceAndLateOnesAtOnce() {
        CompositeSubscriptionHolder holder = new CompositeSubscriptionHolder();
        Counting a = new Counting(), b = new Counting(), late = new Counting();
        holder.add(a);
        holder.add(b);
        holder.unsubscribe();
        // The second call must reach no child again: each child ends with exactly one call.
        holder.unsubscribe();
        assertTrue(holder.isUnsubscribed());
        assertEquals(1, a.calls);
        assertEquals(1, b.calls);
        // Added after the holder is unsubscribed, late is unsubscribed at once instead of kept.
        holder.add(late);
        assertEquals(1, late.calls);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> holder.add(null));
        assertEquals("Subscription can not be null", e.getMessage());
    }

    @Test
    public void producerIndexIsStoredThroughItsFieldOffset() {
        ProducerIndexQueue<Object> queue = new ProducerIndexQueue<Object>(8) { };
        queue.setProducerIndex(42L);
        assertEquals(42L, queue.getProducerIndex());
    }

    @Test
    public void providesSetFactoryAsksBothProvidersOnEachGet() {
        l4[] last = new l4[1];
        int[] executorCalls = {0};
        Executor executor = Runnable::run;
        ProvidesSetFactory factory = ProvidesSetFactory.create(new ProvidesModule(),
                () -> last[0] = new l4(), () -> { executorCalls[0]++; return executor; });
        Set<?> first = (Set<?>) factory.get();
        Set<?> second = (Set<?>) factory.get();
        assertEquals(1, second.size());
        Map.Entry<?, ?> pair = (Map.Entry<?, ?>) second.iterator().next();
        assertSame(last[0], pair.getKey());
        assertSame(executor, pair.getValue());
        // Each get asks both providers again, so the second set holds a new l4 and differs from
        // the first, and the executor provider has run twice.
        assertNotEquals(first, second);
        assertEquals(2, executorCalls[0]);
    }
}
