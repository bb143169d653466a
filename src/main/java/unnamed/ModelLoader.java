/*
 * handles tells whether a model can be loaded. buildLoadData then turns the model, with a target
 * width, height and options, into LoadData that pairs a source key with the fetcher for the data.
 */
package unnamed;

/** Turns a model into load data: the key of its source and the fetcher of its data. */
public interface ModelLoader<Model, Data> {

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
