/*
 * Tests how CompletionStateKt.toState and recoverStackTrace turn a value or a ResultUtils.Failure
 * into a completion state. Plain is a continuation with no stack information, while Frame is also
 * a CoroutineStackFrame reporting TOP, so a test can see whether a recovered trace starts there.
 * The unnamed.debug system property switches stack recovery on, and debugOff clears it after each
 * test so it cannot leak into the next.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import org.junit.After;
import org.junit.Test;

public class CompletionStateKtTest {
    static final StackTraceElement TOP = new StackTraceElement("Frame", "resume", "Frame.kt", 1);

    static class Plain implements Continuation<Object> {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {}
    }

    static class Frame extends Plain implements CoroutineStackFrame {
        public CoroutineStackFrame getCallerFrame() {
            return null;
        }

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
        Function1<Throwable, Unit> h = e -> null;
        // Without a cancellation handler a value is returned as it is; with one it is wrapped
        // together with that handler.
        assertEquals("v", CompletionStateKt.toState("v", null));
        CompletedWithCancellation w = (CompletedWithCancellation) CompletionStateKt.toState("v", h);
        assertEquals("v", w.result);
        assertSame(h, w.onCancellation);
        Exception x = new Exception();
        // A Failure becomes an unhandled CompletedExceptionally with the same cause.
        CompletedExceptionally c = (CompletedExceptionally) CompletionStateKt.toState(new ResultUtils.Failure(x), h);
        assertSame(x, c.cause);
        assertFalse(c.getHandled());
        // The four-argument overload returns the bare value for these arguments even though a
        // handler is given.
        assertEquals("v", CompletionStateKt.toState("v", h, 1, null));
    }

    @Test
    public void recoverStackTracePutsFrameFirstInDebug() {
        System.setProperty("unnamed.debug", "true");
        Exception x = new Exception();
        Object r = CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Frame());
        assertSame(x, ((CompletedExceptionally) r).cause);
        // In debug mode with a Frame, the same exception is kept but its own trace is rewritten to
        // begin with TOP.
        assertEquals(TOP, x.getStackTrace()[0]);
    }

    @Test
    public void recoverStackTraceKeepsExceptionOtherwise() {
        Exception x = new Exception();
        StackTraceElement first = x.getStackTrace()[0];
        CompletedExceptionally off = (CompletedExceptionally) CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Frame());
        assertSame(x, off.cause);
        System.setProperty("unnamed.debug", "true");
        // With debug on but a Plain continuation there is no frame to add, so the trace keeps its
        // first element.
        CompletionStateKt.recoverStackTrace(new ResultUtils.Failure(x), new Plain());
        assertEquals(first, x.getStackTrace()[0]);
        assertEquals("v", CompletionStateKt.recoverStackTrace("v", new Frame()));
    }
}
