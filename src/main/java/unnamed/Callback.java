/*
 * It has a single method, so a lambda can implement it, as DeviceChooserDialog does.
 */
package unnamed;

/**
 * Receives one result.
 */
public interface Callback<T> {
    void onResult(T result);
}
