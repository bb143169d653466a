package unnamed;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public final class DeregisterCallbackResult implements Serializable {

    public void read(ww2 oprot) throws TException {
        oprot.t();
        while (true) {
            byte b = oprot.f().a;
            // A field type byte of 0 ends the struct; every field before it goes to yw2.a and is
            // not stored.
            if (b == 0) {
                oprot.u();
                return;
            } else {
                yw2.a(oprot, b);
                oprot.g();
            }
        }
    }

    public void write(ww2 oprot) throws TTransportException {
        oprot.K(new ix2("deregisterCallback_result"));
        oprot.z();
        oprot.L();
    }
}
