/*
 * Covers DisconnectedConnectionState, the Thrift encoding of DeregisterCallbackResult and
 * ForwardingListener. The state test checks the effect of each step on the public fields of the
 * GoogleApiClientImpl. The Thrift tests write to a TMemoryBuffer and read back through a
 * TBinaryProtocol on the same buffer, so reads consume exactly the bytes written. fireAll calls
 * every listener callback once, in a fixed order that the forwarding test compares against.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

import java.lang.reflect.Proxy;
import java.util.*;

import org.apache.thrift.protocol.*;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class ClientProtocolListenerTest {

    @Test
    public void disconnectedStateRejectsCallsAndHandsOnConnects() {
        GoogleApiClientImpl client = new GoogleApiClientImpl();
        DisconnectedConnectionState state = new DisconnectedConnectionState(client);
        try {
            state.execute(null);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("GoogleApiClient is not connected yet.", e.getMessage());
        }
        state.connect();
        assertTrue(client.connecting);
        assertTrue(state.disconnect());
        List<String> done = new ArrayList<>();
        client.clients.put("a", () -> done.add("a"));
        client.clients.put("b", () -> done.add("b"));
        client.clientSettings.requestedScopes.add("scope");
        // disconnectAll runs every client registered under clients and empties the requested
        // scopes.
        state.disconnectAll();
        assertEquals(2, done.size());
        assertTrue(client.clientSettings.requestedScopes.isEmpty());
    }

    @Test
    public void deregisterResultRoundTrips() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(8);
        TBinaryProtocol protocol = new TBinaryProtocol(buffer);
        DeregisterCallbackResult result = new DeregisterCallbackResult();
        result.write(protocol);
        // An empty result writes only the one-byte field-stop marker, and reading it back consumes
        // that byte again.
        assertEquals(1, buffer.length());
        result.read(protocol);
    }

    @Test
    public void readSkipsOtherFieldsUntilStop() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        TBinaryProtocol out = new TBinaryProtocol(buffer);
        // Field 3 is a nested struct with its own field and stop, so skipping it means descending
        // into it.
        out.writeFieldBegin(new TField("", TType.STRING, (short) 1));
        out.writeString("x");
        out.writeFieldBegin(new TField("", TType.I32, (short) 2));
        out.writeI32(5);
        out.writeFieldBegin(new TField("", TType.STRUCT, (short) 3));
        out.writeFieldBegin(new TField("", TType.I64, (short) 1));
        out.writeI64(9);
        out.writeFieldStop();
        out.writeFieldStop();
        out.writeI32(42);
        TBinaryProtocol in = new TBinaryProtocol(buffer);
        new DeregisterCallbackResult().read(in);
        // The read skips every field it does not know, stops at the outer stop marker and leaves
        // the trailing 42 unread.
        assertEquals(42, in.readI32());
    }

    private static void fireAll(Listener l, AdEvent event) {
        l.onAdClosed();
        l.onAdOpened();
        l.onAdEvent(event);
        l.onAdLoaded();
        l.onAdStarted();
        l.onRewardedVideoCompleted();
        l.onAdFailed();
        l.onRewardedVideoError(7);
    }

    @Test
    public void forwardingListenerPassesEachCallbackOn() {
        List<Object> calls = new ArrayList<>();
        RewardedListener delegate = (RewardedListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RewardedListener.class}, (proxy, m, a) -> {
                    // No-argument callbacks are recorded by method name, the others by their first
                    // argument.
                    calls.add(a == null ? m.getName() : a[0]);
                    return null;
                });
        AdEvent event = new AdEvent();
        fireAll(new ForwardingListener(delegate), event);
        // remove(2) takes the third record by index; it comes from onAdEvent, which reaches the
        // delegate as an AdEventWrapper around the same event.
        assertSame(event, ((AdEventWrapper) calls.remove(2)).event);
        assertEquals(Arrays.asList("onAdClosed", "onAdOpened", "onAdLoaded", "onAdStarted",
                "onRewardedVideoCompleted", "onAdFailed", 7), calls);
    }

    @Test
    public void forwardingListenerDropsCallbacksWithoutDelegate() {
        // Passes when no callback throws with a null delegate.
        fireAll(new ForwardingListener(null), new AdEvent());
    }
}
