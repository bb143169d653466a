package unnamed;

public final class CompletionStateKt {
    public static final <T> Object recoverStackTrace(Object proposedUpdate, Continuation<?> continuation)
    {
        Throwable exception = ResultUtils.exceptionOrNull(proposedUpdate);
        // A result carrying an exception becomes CompletedExceptionally, with the stack trace
        // recovered first only when debug is on and the continuation is a StackFrame. Any other
        // value is returned unchanged.
        return (exception != null) ? new CompletedExceptionally(
                (Debug.isEnabled() && (continuation instanceof StackFrame)) ?
                        StackTraceRecovery.recoverFromStackFrame(exception, (StackFrame) continuation ) :
                        exception,
                false, 2, null
        ) : proposedUpdate;
    }

    public static final <T> Object toState(Object receiver, OnCancellation<? super Throwable, Unit> onCancellation)
    {
        Throwable exception = ResultUtils.exceptionOrNull(receiver);
        return exception == null ?
                (onCancellation != null ? new CompletedWithHandler(receiver, onCancellation) : receiver) :
                new CompletedExceptionally(exception, false, 2, null);
    }

    /**
     * Mask bit 1 means the caller left onCancellation out, so it is forced to null whatever was
     * passed.
     */
    public static Object toState(Object receiver, OnCancellation onCancellation, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            onCancellation = null;
        }
        return toState(receiver, onCancellation);
    }
}
