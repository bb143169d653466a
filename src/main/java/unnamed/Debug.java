/*
 * Returns true only while the property equals "true", ignoring case; any other value or no value
 * gives false.
 */
package unnamed;

public final class Debug {
    /** Read at each call from the system property "unnamed.debug". */
    public static boolean isEnabled() {
        return Boolean.getBoolean("unnamed.debug");
    }
}
