package unnamed;

public final class e00 {
    /** The object's simple class name. */
    public static String a(Object o) {
        return o.getClass().getSimpleName();
    }
}
