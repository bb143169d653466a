/*
 * Prepends the coroutine frame's element to the exception's stack trace and returns the same
 * exception object. For example, a trace of 3 elements becomes 4, with the frame's element at
 * index 0, and each further call adds one more.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class StackTraceRecovery {
    /** The exception with the frame's element put first in its stack trace. */
    public static Throwable recoverFromStackFrame(Throwable exception, CoroutineStackFrame frame) {
        StackTraceElement[] old = exception.getStackTrace();
        StackTraceElement[] trace = new StackTraceElement[old.length + 1];
        trace[0] = frame.getStackTraceElement();
        System.arraycopy(old, 0, trace, 1, old.length);
        exception.setStackTrace(trace);
        return exception;
    }
}
