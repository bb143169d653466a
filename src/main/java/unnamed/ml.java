package unnamed;

public class ml<E> {
    private final uu context;
    private final ll<E> channel;

    public ml(uu parentContext, ll<E> channel, boolean active) {
        this.context = parentContext;
        this.channel = channel;
    }

    public uu getContext() {
        return context;
    }

    public ll<E> G0() {
        return channel;
    }

    public boolean U(Throwable exception) {
        return false;
    }

    public void j0(Throwable cause) {
    }
}
