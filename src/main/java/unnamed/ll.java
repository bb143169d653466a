package unnamed;

import java.util.concurrent.CancellationException;

/** A channel: a(cause) cancels it. */
public interface ll<E> {
    void a(CancellationException cause);
}
