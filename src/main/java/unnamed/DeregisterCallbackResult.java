/*
 * Reads and writes a Thrift result struct that carries no fields: read consumes and discards every
 * incoming field until STOP, and write emits a named struct holding only the stop marker.
 */
package unnamed;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public final class DeregisterCallbackResult implements Serializable {

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            byte b = iprot.readFieldBegin().type;
            // The STOP field type ends the struct; every field before it is skipped and not
            // stored.
            if (b == TType.STOP) {
                iprot.readStructEnd();
                return;
            } else {
                // skip consumes the whole value for its wire type, so nested structs or lists are
                // passed over before readFieldEnd.
                TProtocolUtil.skip(iprot, b);
                iprot.readFieldEnd();
            }
        }
    }

    public void write(TProtocol oprot) throws TException {
        // With no fields to write, the stop marker alone closes the struct body.
        oprot.writeStructBegin(new TStruct("deregisterCallback_result"));
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
