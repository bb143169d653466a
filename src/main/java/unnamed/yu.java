package unnamed;

public final class yu {
    /** Hands the exception to the context's handler, else the current thread's. */
    public static void a(uu context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = context.handler;
        (h != null ? h : thread.getUncaughtExceptionHandler()).uncaughtException(thread, exception);
    }
}
