/* Stand-in for Play's Task (not served here): already complete when it is made. */
package unnamed;

public class Task<T> {
    private final boolean successful;
    private final T result;

    public Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Callback<Task<T>> listener) {
        // Runs the listener before returning, on the caller's thread, where Play posts it to the
        // main thread.
        listener.onResult(this);
        return this;
    }
}
