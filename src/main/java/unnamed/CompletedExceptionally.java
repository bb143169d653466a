package unnamed;

public class CompletedExceptionally {
    public final Throwable cause;
    public final boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    /** Defaults form: mask bit 2 means handled was left out, so it is false. */
    public CompletedExceptionally(Throwable cause, boolean handled, int mask, Object ignored) {
        this(cause, (mask & 2) == 0 && handled);
    }
}
