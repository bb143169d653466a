/*
 * Keeps option values in a public HashMap that callers read and change directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The option values of a request. */
public class Options<T> {
    public final Map<Option<?>, Object> values = new HashMap<>();
}
