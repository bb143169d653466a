/*
 * Exercises two hooks of ActorCoroutine without starting it. handleJobException is tried once with
 * a CoroutineExceptionHandler in the context. It is tried again with an empty context while the
 * current thread's uncaught-exception handler is swapped, so both routes append to got. cancelWith
 * builds an actor over a rendezvous channel, calls onCancelling with a cause and returns what the
 * channel's close callback received.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import org.junit.Test;

public class ActorCoroutineTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty list.
     */
    final List<Throwable> got = new ArrayList<>();

    @Test
    public void handleJobExceptionHandsExceptionToContextOrThreadHandler() {
        Exception x = new Exception();
        // true is returned when a handler took the exception.
        assertTrue(new ActorCoroutine<Object>(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> {
            got.add(e);
            return Unit.INSTANCE;
        }), ChannelKt.Channel(0, BufferOverflow.SUSPEND, null), true).handleJobException(x));
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = t.getUncaughtExceptionHandler();
        t.setUncaughtExceptionHandler((thread, e) -> got.add(e));
        try {
            assertTrue(new ActorCoroutine<Object>(EmptyCoroutineContext.INSTANCE, ChannelKt.Channel(0, BufferOverflow.SUSPEND, null), true).handleJobException(x));
        } finally {
            // Restored in finally so the swapped handler never outlives this check.
            t.setUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(x, x), got);
    }

    private Throwable cancelWith(Throwable cause) {
        Channel<Object> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        channel.invokeOnClose(e -> {
            got.add(e);
            return Unit.INSTANCE;
        });
        new ActorCoroutine<>(EmptyCoroutineContext.INSTANCE, channel, true).onCancelling(cause);
        assertTrue(channel.isClosedForReceive());
        // The last entry is the cause this call's channel was closed with.
        return got.get(got.size() - 1);
    }

    @Test
    public void onCancellingCancelsChannelWithCancellationCause() {
        CancellationException ce = new CancellationException();
        Exception x = new Exception();
        assertSame(ce, cancelWith(ce));
        Throwable wrapped = cancelWith(x);
        assertTrue(wrapped instanceof CancellationException);
        assertEquals("ActorCoroutine was cancelled", wrapped.getMessage());
        assertSame(x, wrapped.getCause());
        // Even with a null cause, the channel is closed with a non-null cause.
        assertNotNull(cancelWith(null));
    }
}
