package unnamed;

/** Identifies a source or a signature. */
public interface Key {
}
