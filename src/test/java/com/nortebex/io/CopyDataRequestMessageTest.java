/*
 * Sends one CopyDataRequestMessage through a VStream over a loopback socket pair. It then compares
 * the bytes the peer receives with the expected wire layout.
 */
package com.nortebex.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.nortebex.core.VConnection;
import com.nortebex.core.VDriver;
import com.nortebex.dsi.dataengine.utilities.ParameterInputValue;
import com.nortebex.dsi.dataengine.utilities.ParameterMetadata;
import com.nortebex.util.TypeUtils;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Types;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CopyDataRequestMessageTest {

    @Test
    void nativeVarcharRowHasLittleEndianLengthsAndNullBits() throws Exception {
        ParameterMetadata varchar = new ParameterMetadata(TypeUtils.createTypeMetadata(9, -1, "VARCHAR"));
        ParameterMetadata integer = new ParameterMetadata(TypeUtils.createTypeMetadata(6, -1, "INTEGER"));
        VConnection conn = (VConnection) new VDriver().createEnvironment().createConnection();
        // The client socket feeds the VStream, and peer is the accepted end that reads what was
        // sent.
        try (ServerSocket server = new ServerSocket(0); Socket client = new Socket("127.0.0.1", server.getLocalPort());
             Socket peer = server.accept()) {
            VStream stream = new VStream(conn, client, 64);
            // The three values are 42 as INTEGER, a null VARCHAR and "ab" as VARCHAR.
            stream.send(new CopyDataRequestMessage(false, 3, Arrays.asList(new ParameterInputValue(integer, 42L, false),
                new ParameterInputValue(varchar, null, false), new ParameterInputValue(varchar, "ab", false)), null));
            // Flushes before reading, because the peer sees only what the stream has written out.
            stream.flush();
            InputStream in = peer.getInputStream();
            // The length 21 counts itself (4), the value byte count (4), the NULL byte (1) and two
            // values of 6. Each value is a 4-byte little-endian length plus its text, so 12 = 6 +
            // 6. The integer is sent as the text "42". Bit 0x40 marks the second value, counting
            // from the high bit.
            byte[] expected = {'d', 0, 0, 0, 21, // type and length
                12, 0, 0, 0,                      // bytes of the values
                0x40,                             // NULL bits: the second value
                2, 0, 0, 0, '4', '2',
                2, 0, 0, 0, 'a', 'b'};
            assertArrayEquals(expected, in.readNBytes(expected.length));
        }
    }
}
