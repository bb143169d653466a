package unnamed;

/** A coroutine context holding an optional uncaught-exception handler. */
public final class uu {
    final Thread.UncaughtExceptionHandler handler;

    public uu(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }
}
