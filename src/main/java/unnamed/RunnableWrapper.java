/*
 * Sets the priority of the thread that calls run() and then runs the task on that thread, so the
 * new priority stays on the thread after the task ends.
 */
package unnamed;

import android.os.Process;

/** Runs a task at the given android.os.Process thread priority. */
public final class RunnableWrapper implements Runnable {
    private final Runnable runnable;
    private final int priority;

    public RunnableWrapper(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
