/*
 * Runs the driver against StandInServer instances. The first test checks that a handle from a
 * pooled connection works on one shared physical session and notifies listeners when it is closed.
 * The second checks that a load-balanced connect ends on the server that another server names.
 * Each test starts its own servers on free loopback ports, which keeps their H2 data apart.
 */
package com.nortebex.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import org.junit.jupiter.api.Test;
import stubs.server.StandInServer;

class PooledConnectionTest {

    @Test
    void handleReachesPhysicalConnectionAndCloseNotifiesListeners() throws Exception {
        PooledDataSource source = new PooledDataSource();
        // Port 0 lets StandInServer pick a free port, and the password "pw" it is given must match
        // the one set on the source below.
        source.setURL("jdbc:nortebex://127.0.0.1:" + StandInServer.start(0, "pw", null) + "/pooldb");
        source.setUser("u");
        source.setPassword("pw");
        PooledConnection pooled = source.getPooledConnection();
        List<ConnectionEvent> closed = new ArrayList<>();
        pooled.addConnectionEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent in_event) {
                closed.add(in_event);
            }

            public void connectionErrorOccurred(ConnectionEvent in_event) {
            }
        });
        VerticaConnection handle = (VerticaConnection) pooled.getConnection();
        assertTrue(handle instanceof VerticaJdbc4ConnectionHandle);
        // A local temporary table exists only in its own session, so the insert through the second
        // handle below works only if both handles share one physical connection.
        handle.createStatement().execute("CREATE LOCAL TEMPORARY TABLE session_t (id INT)");
        handle.setProperty("ResultBufferSize", 256);
        assertEquals("256", handle.getProperty("ResultBufferSize"));
        assertThrows(SQLException.class, () -> handle.createStatement().execute("SELECT * FROM missing_t"));
        // The failed statement stays recorded on the handle, and the server passes H2's SQLSTATE
        // along, so only its 42S class is checked.
        assertTrue(handle.getLastDatabaseError().getSQLState().startsWith("42S"));
        handle.close();
        // Closing the handle fires connectionClosed once, and the physical session stays open for
        // the next handle.
        assertEquals(1, closed.size());
        assertThrows(SQLException.class, handle::createStatement);

        VerticaConnection again = (VerticaConnection) pooled.getConnection();
        // A property set through the first handle is still in effect on the next handle from the
        // same pooled connection.
        assertEquals("256", again.getProperty("ResultBufferSize"));
        again.createStatement().execute("INSERT INTO session_t VALUES (1)");
        pooled.close();
    }

    @Test
    void loadBalancedConnectEndsOnTheServerNamed() throws Exception {
        int second = StandInServer.start(0, null, null);
        // This server answers a load-balance request with the second server's address instead of
        // its own.
        int first = StandInServer.start(0, null, "127.0.0.1:" + second);
        try (Connection c = DriverManager.getConnection("jdbc:nortebex://127.0.0.1:" + second + "/lbdb", "u", "")) {
            c.createStatement().execute("CREATE TABLE marker (name VARCHAR(10))");
            c.createStatement().execute("INSERT INTO marker VALUES ('second')");
        }
        String url = "jdbc:nortebex://127.0.0.1:" + first + "/lbdb?ConnectionLoadBalance=true";
        try (Connection c = DriverManager.getConnection(url, "u", "")) {
            ResultSet rs = c.createStatement().executeQuery("SELECT name FROM marker");
            assertTrue(rs.next());
            // Only the second server's H2 database holds the marker row, because each server keys
            // its data by port, so reading the row proves that the session moved.
            assertEquals("second", rs.getString(1));
        }
    }
}
