/*
 * Hands out instances through acquire and takes them back through release.
 */
package unnamed;

/** A pool of reusable instances. */
public interface Pool<T> {

    T acquire();

    void release(T instance);
}
