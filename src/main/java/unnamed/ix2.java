package unnamed;

/** A struct's name. */
public final class ix2 {
    public final String a;

    public ix2(String a) {
        this.a = a;
    }
}
