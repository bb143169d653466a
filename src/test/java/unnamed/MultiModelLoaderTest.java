/*
 * Tests a loader that merges several model loaders and a fetcher that tries their fetchers in
 * turn. The fakes answer synchronously inside loadData, so every result is already in the list
 * when load returns. ListPool counts how often the merged fetcher hands back its list of failures.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import unnamed.MultiModelLoader.MultiFetcher;

public class MultiModelLoaderTest {
    /**
     * Hands out a fresh list each time and only counts releases, so a test can see the list given
     * back exactly once.
     */
    static class ListPool implements Pool<List<Throwable>> {
        int released;
        public List<Throwable> acquire() { return new ArrayList<>(); }
        public void release(List<Throwable> l) { released++; }
    }

    /** Answers at once (an Exception fails), and is its own source key. */
    static class Fetcher implements DataFetcher<String>, Key {
        final Object answer;
        int cancels, cleanups;
        Fetcher(Object answer) { this.answer = answer; }
        public void loadData(Priority p, DataCallback<? super String> cb) {
            // null is not an Exception, so a null answer is delivered as null data rather than as
            // a failure.
            if (answer instanceof Exception e) cb.onLoadFailed(e); else cb.onDataReady((String) answer);
        }
        public void cleanup() { cleanups++; }
        public void cancel() { cancels++; }
        public Class<String> getDataClass() { return null; }
        public DataSource getDataSource() { return null; }
    }

    static class Loader implements ModelLoader<String, String> {
        final boolean handles; final Fetcher f;
        Loader(boolean handles, Fetcher f) { this.handles = handles; this.f = f; }
        /**
         * A null fetcher stands for a loader that handles the model yet builds no load data.
         */
        public LoadData<String> buildLoadData(String m, int w, int h, Options o) { return f == null ? null : new LoadData<>(f, f); }
        public boolean handles(String m) { return handles; }
    }

    static List<Object> load(MultiFetcher<String> f) {
        List<Object> got = new ArrayList<>();
        f.loadData(Priority.HIGH, new DataFetcher.DataCallback<String>() {
            public void onDataReady(String d) { got.add(d); }
            public void onLoadFailed(Exception e) { got.add(e); }
        });
        return got;
    }

    @Test
    public void buildLoadDataCombinesHandlingLoaders() {
        var f1 = new Fetcher("a");
        var f2 = new Fetcher("b");
        var loader = new MultiModelLoader<>(asList(new Loader(true, f1), new Loader(false, new Fetcher("x")),
                new Loader(true, f2), new Loader(true, null)), new ListPool());
        assertTrue(loader.handles("m"));
        var data = loader.buildLoadData("m", 1, 1, new Options<>());
        // Of the three handling loaders only f1 and f2 give load data, so they alone are merged.
        // The merged key is f2's, the last of them, and fetcher x of the non-handling loader is
        // left out.
        assertSame(f2, data.sourceKey);
        assertEquals(asList(f1, f2), ((MultiFetcher<String>) data.fetcher).fetchers);
        var none = new MultiModelLoader<>(asList(new Loader(false, f1)), new ListPool());
        assertFalse(none.handles("m"));
        assertNull(none.buildLoadData("m", 1, 1, new Options<>()));
    }

    @Test
    public void fetcherSkipsFailureAndNullAndDeliversFirstData() {
        var f = new MultiFetcher<>(asList(new Fetcher(new Exception()), new Fetcher(null), new Fetcher("c"),
                new Fetcher("d")), new ListPool());
        // The failure and the null data both move on to the next fetcher; c ends the run, so d's
        // answer never reaches the callback.
        assertEquals(asList("c"), load(f));
    }

    @Test
    public void failuresGiveOneExceptionWithEveryCauseAndCancelStopsTries() {
        Exception e1 = new Exception(), e2 = new Exception();
        var pool = new ListPool();
        var a = new Fetcher(e1);
        var f = new MultiFetcher<>(asList(a, new Fetcher(e2)), pool);
        List<Object> got = load(f);
        assertEquals(1, got.size());
        // Only after the last fetcher fails does the callback get a single GlideException, its
        // causes in fetcher order.
        assertEquals(asList(e1, e2), ((GlideException) got.get(0)).getCauses());
        f.cleanup();
        f.cleanup();
        // Repeated cleanup releases the pooled list once but still reaches every fetcher on each
        // call.
        assertEquals(1, pool.released);
        assertEquals(2, a.cleanups);
        var b = new Fetcher("b");
        var cancelled = new MultiFetcher<>(asList(new Fetcher(e1), b), pool);
        cancelled.cancel();
        // After cancel nothing reaches the callback, not even a failure, and by the end b has seen
        // two cancel calls.
        assertEquals(asList(), load(cancelled));
        assertEquals(2, b.cancels);
    }
}
