/*
 * Wraps a listener and its executor into an immutable set holding one entry; neither the set nor
 * the entry can be changed afterwards.
 */
package unnamed;

import com.google.android.gms.internal.ads.l4;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** Provides the listener set. */
public final class ProvidesModule {
    /** A one-element set pairing the listener with its executor. */
    public static Set<Map.Entry<l4, Executor>> provideSet(l4 listener, Executor executor) {
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
    }
}
