/*
 * Creates threads from the platform default factory, running each task inside a RunnableWrapper
 * with the default Android thread priority. Each thread is given the factory's name, so every
 * thread from one factory shares the same name.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final Thread result = defaultFactory.newThread(new RunnableWrapper(runnable, Process.THREAD_PRIORITY_DEFAULT));
        result.setName(name);
        return result;
    }

    public NamedThreadFactory(String name, int ignored) {
        // The name is checked once here and reused for every thread created.
        this.name = Preconditions.checkNotNull(name, "Name must not be null");
    }
}
