package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class CompletionStateKtTest {
    static final StackTraceElement TOP = new StackTraceElement("Frame", "resume", "Frame.kt", 1);

    static class Frame implements Continuation<Object>, StackFrame {
        public StackTraceElement getStackTraceElement() {
            return TOP;
        }
    }

    @After
    public void debugOff() {
        System.clearProperty("unnamed.debug");
    }

    @Test
    public void toStateWrapsValuesAndFailures() {
        OnCancellation<Throwable, Unit> h = e -> null;
        assertEquals("v", CompletionStateKt.toState("v", null));
        CompletedWithHandler w = (CompletedWithHandler) CompletionStateKt.toState("v", h);
        assertEquals("v", w.result);
        assertSame(h, w.onCancellation);
        Exception x = new Exception();
        CompletedExceptionally c = (CompletedExceptionally) CompletionStateKt.toState(new ResultUtils.Failure(x), h);
        assertSame(x, c.cause);
        assertFalse(c.handled);
        assertEquals("v", CompletionStateKt.toState("v", h, 1, null));
    }

    @Test
    public void recoverStackTracePutsFrameFirstInDebug() {
        System.setProperty("unnamed.debug", "true");
        Exception x = new Exception();
        Object r = CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Frame());
        assertSame(x, ((CompletedExceptionally) r).cause);
        assertEquals(TOP, x.getStackTrace()[0]);
    }

    @Test
    public void recoverStackTraceKeepsExceptionOtherwise() {
        Exception x = new Exception();
        StackTraceElement first = x.getStackTrace()[0];
        CompletedExceptionally off = (CompletedExceptionally) CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Frame());
        assertSame(x, off.cause);
        System.setProperty("unnamed.debug", "true");
        CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Continuation<Object>() {});
        assertEquals(first, x.getStackTrace()[0]);
        assertEquals("v", CompletionStateKt.recoverStackTrace("v", new Frame()));
    }
}
