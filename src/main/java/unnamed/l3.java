package unnamed;

import java.util.concurrent.CancellationException;

public class l3<E> extends ml<E> implements n3<E> {

    public l3(uu parentContext, ll<E> channel, boolean active) {
        super(parentContext, channel, active);
    }

    @Override
    public boolean U(Throwable exception) {
        // Always reports handled by returning true once the exception is passed with the context.
        yu.a(getContext(), exception);
        return true;
    }

    // Cancels the channel, wrapping a cause that is not already a CancellationException.
    @Override
    public void j0(Throwable cause) {
        String message;
        CancellationException exception = null;
        if (cause != null) {
            // A CancellationException cause is kept as is; any other cause is wrapped; a null
            // cause leaves null.
            exception = (CancellationException) ((cause instanceof CancellationException) ? cause : null);
            if (exception == null) {
                message = e00.a(this);
                exception = ee0.a(message + " was cancelled", cause);
            }
        }
        G0().a(exception);
    }
}
