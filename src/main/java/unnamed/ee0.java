package unnamed;

import java.util.concurrent.CancellationException;

public final class ee0 {
    /** A CancellationException with that message and cause. */
    public static CancellationException a(String message, Throwable cause) {
        CancellationException e = new CancellationException(message);
        e.initCause(cause);
        return e;
    }
}
