/*
 * CompositeSubscription implements it and calls unsubscribe on each of its children.
 */
package unnamed;

/** Something that can be cancelled. */
public interface Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
