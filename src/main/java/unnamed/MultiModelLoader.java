/*
 * Combines several model loaders into one. A model is handled when any of them handles it, and
 * loading tries their fetchers one after another until one yields data. buildLoadData gathers a
 * fetcher from each matching loader into a MultiFetcher. The MultiFetcher runs these fetchers in
 * list order, collects failures in a pooled list, and reports a single GlideException only after
 * the last one fails. It keeps the priority, callback and position between calls so each next
 * fetcher starts with the same arguments, and cleanup returns the list to the pool.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
   public final List<ModelLoader<Model, Data>> modelLoaders;
   public final Pool<List<Throwable>> listPool;

   public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> listPool) {
      this.modelLoaders = modelLoaders;
      this.listPool = listPool;
   }

   @Override
   public ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
      ModelLoader.LoadData<Data> result = null;
      int size = this.modelLoaders.size();
      List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
      Key sourceKey = null;

      for (int i = 0; i < size; i++) {
         ModelLoader<Model, Data> modelLoader = this.modelLoaders.get(i);
         if (modelLoader.handles(model)) {
            ModelLoader.LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
            if (loadData != null) {
               // Keys from earlier loaders are overwritten, so the last loader with load data
               // supplies the key. For example, if loaders A and C match, the result uses C's key
               // with fetchers [A, C].
               sourceKey = loadData.sourceKey;
               fetchers.add(loadData.fetcher);
            }
         }
      }

      // Returns null when no loader matched or none produced load data, so callers never get a
      // fetcher with nothing to try.
      if (!fetchers.isEmpty() && sourceKey != null) {
         result = new ModelLoader.LoadData<>(sourceKey, new MultiModelLoader.MultiFetcher<>(fetchers, this.listPool));
      }

      return result;
   }

   @Override
   public boolean handles(Model model) {
      // Stops at the first loader that handles the model; an empty loader list yields false.
      Iterator<ModelLoader<Model, Data>> iterator = this.modelLoaders.iterator();

      boolean handled;
      while(true) {
         if (iterator.hasNext()) {
            ModelLoader<Model, Data> modelLoader = iterator.next();
            if (!modelLoader.handles(model)) {
               continue;
            }

            handled = true;
            break;
         }

         handled = false;
         break;
      }

      return handled;
   }

   @Override
   public String toString() {
      return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + '}';
   }

   public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
      public DataCallback<? super Data> callback;
      /**
       * Index of the fetcher now running; it starts at zero and only moves forward.
       */
      public int currentIndex;
      /**
       * Pooled list of failures; it is null until the first loadData call and again after cleanup.
       */
      public List<Throwable> exceptions;
      public final List<DataFetcher<Data>> fetchers;
      /**
       * Set by cancel; it stops startNextOrFail from advancing or reporting failure.
       */
      public boolean isCancelled;
      public final Pool<List<Throwable>> listPool;
      public Priority priority;

      public MultiFetcher(List<DataFetcher<Data>> fetchers, Pool<List<Throwable>> listPool) {
         this.listPool = listPool;
         // getDataClass and getDataSource read the first fetcher, so the list must not be empty.
         Preconditions.checkNotEmpty(fetchers);
         this.fetchers = fetchers;
         this.currentIndex = 0;
      }

      // Moves on to the next fetcher, or reports failure once all of them have been tried.
      public final void startNextOrFail() {
         if (!this.isCancelled) {
            // With three fetchers, indexes 0 and 1 advance to the next fetcher, while at index 2
            // the failure is reported.
            if (this.currentIndex < this.fetchers.size() - 1) {
               ++this.currentIndex;
               this.loadData(this.priority, this.callback);
            } else {
               Preconditions.checkNotNull(this.exceptions);
               // The list is copied because cleanup hands the original back to the pool for reuse.
               this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(this.exceptions)));
            }

         }
      }

      @Override
      public Class<Data> getDataClass() {
         // Answers for the whole group with the first fetcher's data class.
         return this.fetchers.get(0).getDataClass();
      }

      @Override
      public void cleanup() {
         // Releasing before nulling returns the list to the pool once. The loop below cleans every
         // fetcher, including ones that never started.
         if (this.exceptions != null) {
            this.listPool.release(this.exceptions);
         }

         this.exceptions = null;
         Iterator<DataFetcher<Data>> iterator = this.fetchers.iterator();

         while(iterator.hasNext()) {
            iterator.next().cleanup();
         }

      }

      @Override
      public void onLoadFailed(Exception e) {
         // The failure is recorded before the next fetcher is tried, so the final exception lists
         // the causes in the order they occurred.
         Preconditions.checkNotNull(this.exceptions).add(e);
         this.startNextOrFail();
      }

      @Override
      public void cancel() {
         this.isCancelled = true;
         // Cancels all fetchers, including ones not yet started.
         Iterator<DataFetcher<Data>> iterator = this.fetchers.iterator();

         while(iterator.hasNext()) {
            iterator.next().cancel();
         }

      }

      @Override
      public DataSource getDataSource() {
         return this.fetchers.get(0).getDataSource();
      }

      @Override
      public void loadData(Priority priority, DataCallback<? super Data> callback) {
         this.priority = priority;
         this.callback = callback;
         // One list collects the failures of every fetcher tried; it is returned to the pool in cleanup.
         if (this.exceptions == null) {
            this.exceptions = this.listPool.acquire();
         }
         // This object is passed as the callback, so the running fetcher's result comes back here
         // before reaching the caller.
         this.fetchers.get(this.currentIndex).loadData(priority, this);
         // If cancel ran while the fetcher was starting, cancelling again also stops the fetcher
         // that was just started.
         if (this.isCancelled) {
            this.cancel();
         }

      }

      @Override
      public void onDataReady(Data data) {
         // Null data counts as a failure but adds nothing to the exception list.
         if (data != null) {
            this.callback.onDataReady(data);
         } else {
            this.startNextOrFail();
         }

      }
   }
}
