package unnamed;

public interface OnCancellation<A, B> {
    B invoke(A a);
}
