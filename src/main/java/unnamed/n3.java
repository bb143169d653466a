package unnamed;

public interface n3<E> {
}
