/*
 * Turns a result value into a coroutine completion state: a result carrying an exception becomes
 * CompletedExceptionally, and a successful value passes through as it is or wrapped with a
 * cancellation handler. recoverStackTrace can also attach recovered stack frames. The masked
 * toState overload supplies a null handler for the plain overload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public final class CompletionStateKt {
    public static final <T> Object recoverStackTrace(Object proposedUpdate, Continuation<?> continuation)
    {
        Throwable exception = ResultUtils.exceptionOrNull(proposedUpdate);
        // A result carrying an exception becomes CompletedExceptionally, with the stack trace
        // recovered first only when debug is on and the continuation is a CoroutineStackFrame. Any
        // other value is returned unchanged.
        return (exception != null) ? new CompletedExceptionally(
                (Debug.isEnabled() && (continuation instanceof CoroutineStackFrame)) ?
                        StackTraceRecovery.recoverFromStackFrame(exception, (CoroutineStackFrame) continuation ) :
                        exception,
                false
        ) : proposedUpdate;
    }

    /**
     * A successful value is wrapped in CompletedWithCancellation only when onCancellation is
     * non-null, so the handler travels with the value. A null handler returns the raw value, and
     * an exception result ignores the handler.
     */
    public static final <T> Object toState(Object receiver, Function1<? super Throwable, Unit> onCancellation)
    {
        Throwable exception = ResultUtils.exceptionOrNull(receiver);
        return exception == null ?
                (onCancellation != null ? new CompletedWithCancellation(receiver, onCancellation) : receiver) :
                new CompletedExceptionally(exception, false);
    }

    public static Object toState(Object receiver, Function1 onCancellation, int mask, Object ignored) {
        // Bit 1 of mask means the caller left onCancellation out, so whatever was passed is
        // replaced by null; for example, mask 1 with any handler gives the same result as
        // toState(receiver, null).
        if ((mask & 1) != 0) {
            onCancellation = null;
        }
        return toState(receiver, onCancellation);
    }
}
