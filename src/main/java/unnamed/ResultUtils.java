/*
 * A failed result is a Failure object holding its exception. exceptionOrNull returns that
 * exception for a Failure and null for any other value, null included.
 */
package unnamed;

public final class ResultUtils {
    /** A failed result carrying its exception. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The exception of a failed result, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
