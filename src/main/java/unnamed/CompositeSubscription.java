/*
 * Groups subscriptions so that one unsubscribe call cancels all of them. Every method locks on
 * this object, so adds and unsubscribes from different threads don't interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Subscriptions unsubscribed together. */
public final class CompositeSubscription implements Subscription {
    private final List<Subscription> subscriptions = new ArrayList<>();
    private boolean unsubscribed;

    /** Keeps the subscription, or unsubscribes it at once when this one already is. */
    public synchronized void add(Subscription subscription) {
        if (unsubscribed) {
            // Without this, a subscription added after unsubscribe() would stay active, because
            // nothing would ever reach it again.
            subscription.unsubscribe();
        } else {
            subscriptions.add(subscription);
        }
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }

    /** Unsubscribes every kept subscription, once. */
    @Override
    public synchronized void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        unsubscribed = true;
        // The flag is set before this loop, so an add() made during the loop unsubscribes its
        // argument at once instead of appending to the list being iterated.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        // Clearing drops the references, and the list stays empty because add() no longer appends.
        subscriptions.clear();
    }
}
