package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public final class yw2 {
    /** Skips a field of that type. */
    public static void a(ww2 protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol, type);
    }
}
