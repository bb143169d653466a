/*
 * Wraps a CompositeSubscription so that other subscriptions can be added and then released
 * together by one unsubscribe. Passing a null subscription to add throws IllegalArgumentException.
 */
package unnamed;

public final class CompositeSubscriptionHolder implements Subscription {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    public void add(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
