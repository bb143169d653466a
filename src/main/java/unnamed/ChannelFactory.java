/*
 * Abstract factory for sessions and calls built from a context and a request, plus an item feed
 * and a default configuration.
 */
package unnamed;

public abstract class ChannelFactory {

    public abstract Session createSession(Context context, Request request, SessionOptions sessionOptions);

    public abstract Call createCall(Context context, Request request, CallOptions callOptions);

    public abstract Feed<Item> getFeed();

    public abstract Config getDefaultConfig();
}
