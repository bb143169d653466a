/*
 * A fetcher loads data at a given priority and reports through DataCallback, either with the data
 * or with the exception that stopped the load.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/** Loads one piece of data and hands it to a callback. */
public interface DataFetcher<T> {

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
