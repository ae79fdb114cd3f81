/*
 * Builds and sends client copy data, either by streaming raw bytes from an InputStream in chunks
 * or by serializing one row of parameter values into a single 'd' message. The constructor chosen
 * decides the path: send checks whether a stream was given and calls sendStreamData or
 * sendParamData. The parameter path serializes each value through TypeUtils, marks nulls in a
 * bit-flag array, and may prefix a header with a fixed signature and one column entry for each
 * parameter. All multi-byte fields it writes itself go through getIntBytes in little-endian order.
 */
package com.nortebex.io;

import com.nortebex.dataengine.VParameterMetadata;
import com.nortebex.dsi.dataengine.utilities.DataWrapper;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.ParameterMetadata;
import com.nortebex.util.TypeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CopyDataRequestMessage extends RequestMessage {

    private static final byte[] COPY_HEADER_SIGNATURE = {
        (byte) 'N', (byte) 'A', (byte) 'T', (byte) 'I', (byte) 'V',
        (byte) 'E', (byte) 0x0A, (byte) 0xFF,
        (byte) 0x0D, (byte) 0x0A, (byte) 0x00
    };

    private final boolean m_addHeader;
    private final List<ParameterInputValue> m_paramData;
    private final Map<Integer, List<DataWrapper>> m_pushedParamData;
    private final InputStream m_streamData;
    private final int m_numParams;
    private final boolean m_isEmptyBatch;

    public CopyDataRequestMessage(boolean addHeader, int numParams,
        List<ParameterInputValue> paramData,
        Map<Integer, List<DataWrapper>> pushedParamData) {
        m_addHeader = addHeader;
        m_numParams = numParams;
        m_paramData = paramData;
        m_pushedParamData = pushedParamData;
        m_streamData = null;
        // A batch is empty only when both the value list and the pushed-value map are null; then
        // no value section is sent.
        m_isEmptyBatch = (m_paramData == null && m_pushedParamData == null);
    }

    public CopyDataRequestMessage(InputStream streamData) {
        m_streamData = streamData;
        m_addHeader = false;
        m_numParams = 0;
        m_pushedParamData = null;
        m_isEmptyBatch = false;
        m_paramData = null;
    }

    @Override
    void send(VStream vStream) throws IOException {
        if (m_streamData != null) {
            sendStreamData(vStream);
        } else {
            sendParamData(vStream);
        }

    }

    void sendStreamData(VStream vStream) throws IOException {
        // The buffer comes from the stream and is refilled on each pass.
        byte[] copyBuffer = vStream.getCopyBuffer();
        int numBytes = 0;
        do {
            numBytes = m_streamData.read(copyBuffer, 0, copyBuffer.length);
            // A zero-byte read sends nothing and loops again; a negative result ends the loop,
            // after which the stream is closed.
            if (numBytes > 0) {
                vStream.SendChar('d');
                // The length counts its own four bytes plus the chunk.
                vStream.SendInteger4(numBytes + 4);
                vStream.Send(copyBuffer, 0, numBytes);
            }
        } while (numBytes >= 0);
        m_streamData.close();
    }

    void sendParamData(VStream vStream) throws IOException {
        int valueLen = 0;
        int paramLen = 0;
        int curLen = 0;

        // One bit per parameter, rounded up to whole bytes: 10 parameters need 1 + 1 = 2 bytes.
        byte[] bitFlags = new byte[(m_numParams / 8) +
            ((m_numParams % 8) > 0 ? 1 : 0)];
        int[] paramLens = new int[m_numParams];

        // Each parameter gets one entry, null for SQL nulls, so index i here lines up with
        // paramLens[i] when sending.
        List<List<byte[]>> paramBytes =
            new ArrayList<List<byte[]>>(m_isEmptyBatch ? 0 :
                m_paramData.size());
        for (int i = 0; !m_isEmptyBatch && i < m_numParams; i += 1) {
            paramLens[i] = 0;
            ParameterInputValue inputValue = m_paramData.get(i);
            if (inputValue.isPushed() || !inputValue.isNull()) {
                // Have a parameter value.
                List<DataWrapper> unpackedData = null;
                // Pushed values take their unpacked data from the map under the parameter's index.
                if (inputValue.isPushed() && m_pushedParamData != null) {
                    unpackedData = m_pushedParamData.get(i);
                }
                ParameterMetadata metaData    = inputValue.getMetadata();
                short             typeID      = metaData.getTypeMetadata()
                                                    .getType();
                int               typeOID     = -1;
                // Server metadata supplies the server type OID directly; otherwise the OID is
                // mapped from the SQL type.
                if (metaData instanceof VParameterMetadata) {
                    typeOID     = ((VParameterMetadata) metaData)
                                        .getServerOID();
                } else {
                    typeOID     = TypeUtils.getOIDFromSQLType(typeID);
                }

                List<byte[]> bytes = TypeUtils.serialize(inputValue, typeID,
                    typeOID, vStream.getConnection()
                                    .getAddTzToTimestampParameters(),
                    unpackedData, true);

                assert(bytes != null);

                paramBytes.add(bytes);

                for (int j = 0; j < bytes.size(); j++) {
                    byte[] b = bytes.get(j);
                    paramLens[i] += b.length;
                }
                // Each non-null value adds a four-byte length prefix plus its serialized bytes.
                valueLen += 4 + paramLens[i];
            } else {
                // Have null value. Set the bitflag
                int divisor = (i + 1) % 8;
                byte b = 0x01;
                if (divisor > 0) {
                    b = (byte) (b << (8 - (divisor)));
                }
                bitFlags[i / 8] |= b;
                paramBytes.add(null);
            }
        }

        // The message length counts its own four bytes; a batch adds the four-byte valueLen field,
        // the values and the flag bytes. Two non-null 8-byte values give valueLen 24 and paramLen
        // 4 + 4 + 24 + 1 = 33.
        paramLen = 4;
        if (!m_isEmptyBatch) {
            paramLen += 4 + valueLen + bitFlags.length;
        }
        if (m_addHeader) {
            paramLen += COPY_HEADER_SIGNATURE.length +
                        4 + 2 + 1 + 2 + (4 * m_numParams);
        }

        // Header
        vStream.SendChar('d');
        vStream.SendInteger4(paramLen);

        if (m_addHeader) {
            vStream.Send(COPY_HEADER_SIGNATURE);
            // The header length covers what follows it: 2 flag bytes, 1 version byte, 2 count
            // bytes and 4 per column, so 3 parameters give 17.
            curLen = 5 + (4 * m_numParams);
            vStream.Send(getIntBytes(curLen, 4));
            // write flags
            vStream.Send(getIntBytes(1, 2));
            // write version
            vStream.Send(getIntBytes(0, 1));
            // write column info
            vStream.Send(getIntBytes(m_numParams, 2));
            for (short col = 0; col < m_numParams; col++) {
                // Every column entry is -1, written as four 0xFF bytes.
                vStream.Send(getIntBytes(-1, 4));
            }
        }
        if (!m_isEmptyBatch) {
            vStream.Send(getIntBytes(valueLen, 4));
            vStream.Send(bitFlags);
            assert(m_numParams == paramBytes.size());
            for (int i = 0; i < m_numParams; i += 1) {
                List<byte[]> pBytes = paramBytes.get(i);
                // Null parameters are carried only by their flag bit, with no length or data.
                if (pBytes != null) {
                    vStream.Send(getIntBytes(paramLens[i], 4));
                    for (int j = 0; j < pBytes.size(); j++) {
                        vStream.Send(pBytes.get(j));
                    }
                }
            }
        }
    }

    // Little-endian encoding of the low len bytes of data.
    private byte[] getIntBytes(int data, int len) {
        byte[] bytes = new byte[len];
        int shiftVal = 0;
        for (int i = 0; i < len; i++) {
            // The unsigned shift takes successive low bytes: 300 with len 4 gives 0x2C, 0x01,
            // 0x00, 0x00.
            bytes[i] = (byte) (data >>> shiftVal);
            shiftVal += 8;
        }
        return bytes;
    }

    @Override
    public MessageType getType() {
        return MessageType.ClientCopyData;
    }
}
