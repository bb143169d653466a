package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.Test;

public class L3Test {
    final List<Throwable> got = new ArrayList<>();
    final Thread.UncaughtExceptionHandler rec = (t, e) -> got.add(e);

    @Test
    public void uHandsExceptionToContextOrThreadHandler() {
        Exception x = new Exception();
        assertTrue(new l3<Object>(new uu(rec), c -> {}, true).U(x));
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = t.getUncaughtExceptionHandler();
        t.setUncaughtExceptionHandler(rec);
        try {
            assertTrue(new l3<Object>(new uu(null), c -> {}, true).U(x));
        } finally {
            t.setUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(x, x), got);
    }

    @Test
    public void j0CancelsChannelWithCancellationCause() {
        List<CancellationException> cancels = new ArrayList<>();
        l3<Object> job = new l3<>(new uu(null), cancels::add, true);
        CancellationException ce = new CancellationException();
        Exception x = new Exception();
        job.j0(ce);
        job.j0(x);
        job.j0(null);
        assertSame(ce, cancels.get(0));
        assertEquals("l3 was cancelled", cancels.get(1).getMessage());
        assertSame(x, cancels.get(1).getCause());
        assertNull(cancels.get(2));
        assertEquals(3, cancels.size());
    }
}
