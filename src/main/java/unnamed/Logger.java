/*
 * Sends messages to android.util.Log with a fixed tag and priority. error() returns a new logger
 * with the same tag at error level and leaves this one unchanged.
 */
package unnamed;

import android.util.Log;

/** Logs through android.util.Log at one priority. */
public final class Logger {
    private final String tag;
    private final int priority;

    public Logger(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    /** This logger at error level. */
    public Logger error() {
        return new Logger(tag, Log.ERROR);
    }

    public void log(String msg) {
        Log.println(priority, tag, msg);
    }

    public void log(String msg, Throwable e) {
        // The stack trace follows the message on its own lines within one log entry.
        Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(e));
    }
}
