package unnamed;

public interface Continuation<T> {
}
