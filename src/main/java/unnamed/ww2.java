package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/** The binary protocol over a transport. */
public class ww2 extends TBinaryProtocol {

    /** A field header: its type in a. */
    public static final class Field {
        public final byte a;

        Field(byte a) {
            this.a = a;
        }
    }

    public ww2(TTransport transport) {
        super(transport);
    }

    public void t() throws TException {
        readStructBegin();
    }

    public void u() throws TException {
        readStructEnd();
    }

    public Field f() throws TException {
        return new Field(readFieldBegin().type);
    }

    public void g() throws TException {
        readFieldEnd();
    }

    /** The binary protocol writes nothing at a struct's begin or end. */
    public void K(ix2 struct) {}

    public void L() {}

    public void z() throws TTransportException {
        getTransport().write(new byte[] {TType.STOP});
    }
}
