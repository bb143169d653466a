/*
 * Builds the set from ProvidesModule.provideSet on each get, asking both providers for fresh
 * values on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.l4;

import java.util.concurrent.Executor;

public final class ProvidesSetFactory implements Factory {
    public final Provider<l4> listenerProvider;

    public final Provider<Executor> executorProvider;

    public ProvidesSetFactory(ProvidesModule module, Provider<l4> listenerProvider, Provider<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The provideSet result goes through Preconditions.checkNotNull with a message about a
        // null return.
        return Preconditions.checkNotNull(
                ProvidesModule.provideSet(this.listenerProvider.get(), this.executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
      );
    }

    public static ProvidesSetFactory create(ProvidesModule module, Provider<l4> listenerProvider, Provider<Executor> executorProvider) {
        return new ProvidesSetFactory(module, listenerProvider, executorProvider);
    }
}
