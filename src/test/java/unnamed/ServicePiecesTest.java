/*
 * Runs under Robolectric so android.os.Process and Log work on the JVM, with ShadowLog keeping the
 * logged lines. Covers a thread factory's naming and a task that resets data on a remote service,
 * records when it called and logs errors. Each task runs synchronously through run().
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicePiecesTest {
    @Test
    public void namedThreadFactoryNamesThreadsAndRunsTask() throws Exception {
        String[] seen = new String[1];
        Thread thread = new NamedThreadFactory("worker").newThread(() -> seen[0] =
                Thread.currentThread().getName() + Process.getThreadPriority(Process.myTid()));
        thread.start();
        thread.join();
        // The task wrote name plus priority, so worker0 means a thread named worker whose priority
        // reads 0.
        assertEquals("worker0", seen[0]);
        NullPointerException e = assertThrows(NullPointerException.class, () -> new NamedThreadFactory(null));
        assertEquals("Name must not be null", e.getMessage());
    }

    @Test
    public void resetDataTaskResetsAndRecordsCall() {
        RecordingMeasurementService remote = new RecordingMeasurementService();
        MeasurementService service = new MeasurementService(remote);
        ResetRequest request = new ResetRequest();
        long before = System.currentTimeMillis();
        new ResetDataTask(service, request).run();
        assertEquals(Collections.singletonList(request), remote.resets);
        // lastRemoteCallTime is wall-clock milliseconds, so it must fall between the readings
        // taken before and after the run.
        assertTrue(service.lastRemoteCallTime >= before
                && service.lastRemoteCallTime <= System.currentTimeMillis());
    }

    @Test
    public void resetDataTaskLogsFailures() {
        MeasurementService failing = new MeasurementService(r -> { throw new RemoteException(); });
        new ResetDataTask(failing, new ResetRequest()).run();
        assertLastError("Failed to reset data on the service: remote exception");
        // A remote call that throws still records its time.
        assertTrue(failing.lastRemoteCallTime > 0);

        MeasurementService offline = new MeasurementService(null);
        new ResetDataTask(offline, new ResetRequest()).run();
        assertLastError("Failed to reset data on the service: not connected to service");
        // With no remote service nothing is called, so the time stays 0.
        assertEquals(0, offline.lastRemoteCallTime);
    }

    /**
     * Checks only the newest log line: it must be an error and start with msg, since more text may
     * follow; on failure the whole line is shown.
     */
    private static void assertLastError(String msg) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, last.type);
        assertTrue(last.msg, last.msg.startsWith(msg));
    }
}
