/*
 * Static checks that fail at once. checkNotNull returns its argument, so it can be used inline, or
 * throws NullPointerException with the message. checkNotEmpty throws IllegalArgumentException for
 * an empty collection and NullPointerException for a null one.
 */
package unnamed;

import java.util.Collection;

/** Argument checks. */
public final class Preconditions {

    public static <T> T checkNotNull(T arg) {
        return checkNotNull(arg, "Argument must not be null");
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    public static void checkNotEmpty(Collection<?> collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
    }
}
