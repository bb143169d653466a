/*
 * A coroutine that owns a channel and serves as an actor's scope. A failure of its job goes to the
 * exception handling of its context, and cancelling the coroutine cancels the channel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ActorScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;

public class ActorCoroutine<E> extends ChannelCoroutine<E> implements ActorScope<E> {

    public ActorCoroutine(CoroutineContext parentContext, Channel<E> channel, boolean active) {
        // The active flag is passed through, so a false value leaves the coroutine to be started
        // later rather than at once.
        super(parentContext, channel, false, active);
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        // Always reports handled by returning true once the exception is passed with the context.
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }

    // Cancels the channel, wrapping a cause that is not already a CancellationException.
    @Override
    public void onCancelling(Throwable cause) {
        CancellationException exception = null;
        if (cause != null) {
            // A CancellationException cause is kept as is; any other cause is wrapped; a null
            // cause leaves null.
            exception = cause instanceof CancellationException ? (CancellationException) cause : null;
            if (exception == null) {
                // For example, an IOException cause becomes a CancellationException whose message
                // is this class's simple name followed by " was cancelled", with the IOException
                // kept as its cause.
                exception = ExceptionsKt.CancellationException(DebugStringsKt.getClassSimpleName(this) + " was cancelled", cause);
            }
        }
        // The channel is cancelled in every case, with the kept, wrapped or null exception, so its
        // receivers stop along with the coroutine.
        get_channel().cancel(exception);
    }
}
