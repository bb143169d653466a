package unnamed;

public interface StackFrame {
    StackTraceElement getStackTraceElement();
}
