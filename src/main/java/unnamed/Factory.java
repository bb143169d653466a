package unnamed;

/** A provider made by generated code. */
public interface Factory<T> extends Provider<T> {
}
