/*
 * Fetches the Unsafe singleton once, when the class loads, by reading its private static field
 * through reflection. The class exposes that instance together with a helper that returns field
 * offsets.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Access to sun.misc.Unsafe. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failed lookup fails class initialization, so any later use of this class throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }

    /** The offset of the named field declared by the class. */
    public static long objectFieldOffset(Class<?> clazz, String fieldName) {
        try {
            return UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            // The checked exception is turned into an unchecked one, so a wrong field name fails
            // at the call that uses it.
            throw new IllegalStateException(e);
        }
    }
}
