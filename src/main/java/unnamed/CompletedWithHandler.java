package unnamed;

public final class CompletedWithHandler {
    public final Object result;
    public final OnCancellation<? super Throwable, Unit> onCancellation;

    public CompletedWithHandler(Object result, OnCancellation<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
