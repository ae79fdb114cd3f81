// Stand-in for the database server: speaks the driver's wire protocol and hands
// the SQL to H2 (an in-memory H2 database per server and database name, one H2 connection per client
// connection). It runs itself only SET SESSION AUTOCOMMIT, COPY and the copy rewrite of INSERTs.
package stubs.server;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.*;
import org.h2.api.Interval;
import org.h2.api.IntervalQualifier;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    private static final Map<Integer, Client> s_clients = new ConcurrentHashMap<>();
    private static final AtomicInteger s_pids = new AtomicInteger(1000);
    private static final Random s_random = new Random();
    private static final List<String> FIELDS = List.of("YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND");
    private static final Map<Integer, String> NAMES = Map.ofEntries(Map.entry(5, "BOOLEAN"),
        Map.entry(6, "INTEGER"), Map.entry(7, "FLOAT"), Map.entry(8, "CHAR"), Map.entry(9, "VARCHAR"),
        Map.entry(115, "LONG VARCHAR"), Map.entry(10, "DATE"), Map.entry(11, "TIME"),
        Map.entry(12, "TIMESTAMP"), Map.entry(13, "TIMESTAMPTZ"), Map.entry(15, "TIMETZ"),
        Map.entry(16, "NUMERIC"), Map.entry(17, "VARBINARY"), Map.entry(117, "BINARY"),
        Map.entry(116, "LONG VARBINARY"), Map.entry(20, "UUID"));
    private static final byte[] SIGNATURE = {'N', 'A', 'T', 'I', 'V', 'E', '\n', (byte) 0xFF, '\r', '\n', 0};
    private static final int I = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private static final Pattern AUTOCOMMIT = Pattern.compile("SET\\s+SESSION\\s+AUTOCOMMIT\\s+TO\\s+(ON|OFF)", I);
    private static final Pattern INSERT =
        Pattern.compile("INSERT\\s+INTO\\s+([^\\s(]+)\\s*(\\([^)]*\\))?\\s*VALUES\\s*\\(\\s*\\?(\\s*,\\s*\\?)*\\s*\\)", I);
    private static final Pattern COPY = Pattern.compile("COPY\\s+([^\\s(]+)\\s*(?:\\(([^)]*)\\))?\\s+FROM\\s+"
        + "(?:STDIN|LOCAL\\s+'([^']*)')(\\s+NATIVE\\s+VARCHAR)?(?:\\s+DELIMITER\\s+'([^'])')?"
        + "(?:\\s+REJECTED\\s+DATA\\s+'([^']*)')?", I);

    public static void main(String[] args) throws Exception {
        int port = 0;
        String password = null, redirect = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--password": password = args[i + 1]; break;
                case "--redirect": redirect = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        System.out.println("listening on " + start(port, password, redirect));
        System.out.flush();
        Thread.currentThread().join();
    }

    /** Binds to the loopback address (port 0: a free one), accepts on a daemon thread, returns the port. */
    public static int start(int port, String password, String redirect) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon(() -> new Client(s, password, redirect).run());
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server.getLocalPort();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    /** A message body being built. */
    static final class Buf extends ByteArrayOutputStream {
        Buf b(int v) { write(v); return this; }
        Buf i16(int v) { return b(v >> 8).b(v); }
        Buf i32(int v) { return i16(v >> 16).i16(v); }
        Buf raw(byte[] x) { write(x, 0, x.length); return this; }
        Buf str(String s) { return raw(s.getBytes(UTF_8)).b(0); }
    }

    /**
     * OID and typemod (section 5) of an H2 type. Interval typemod: the driver's interval type code
     * (101 YEAR ... 107 YEAR TO MONTH ... 110 DAY TO SECOND ... 113 MINUTE TO SECOND) << 16 | fractional precision.
     */
    static int[] type(int sqlType, String name, int prec, int scale) {
        switch (sqlType) {
            case Types.BOOLEAN: case Types.BIT: return new int[] {5, -1};
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT: return new int[] {6, -1};
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: return new int[] {7, -1};
            case Types.CHAR: case Types.NCHAR: return new int[] {8, prec};
            case Types.VARCHAR: case Types.NVARCHAR: case Types.LONGVARCHAR: return new int[] {9, prec};
            case Types.CLOB: case Types.NCLOB: return new int[] {115, prec};
            case Types.DATE: return new int[] {10, -1};
            case Types.TIME: return new int[] {11, scale};
            case Types.TIMESTAMP: return new int[] {12, scale};
            case Types.TIMESTAMP_WITH_TIMEZONE: return new int[] {13, scale};
            case Types.TIME_WITH_TIMEZONE: return new int[] {15, scale};
            case Types.NUMERIC: case Types.DECIMAL: return new int[] {16, prec << 16 | scale};
            case Types.VARBINARY: case Types.LONGVARBINARY: return new int[] {17, prec};
            case Types.BINARY: return name.equals("UUID") ? new int[] {20, -1} : new int[] {117, prec};
            case Types.BLOB: return new int[] {116, prec};
            default:
                if (!name.startsWith("INTERVAL ")) {
                    return new int[] {9, -1};
                }
                // the codes 101..113 follow the order of H2's IntervalQualifier
                IntervalQualifier q = qualifier(name);
                return new int[] {q.isYearMonth() ? 114 : 14, (101 + q.ordinal()) << 16 | scale};
        }
    }

    static IntervalQualifier qualifier(String typeName) {
        return IntervalQualifier.valueOf(typeName.substring(9).replace(' ', '_'));
    }

    /** The text of an H2 interval in the form of the client's interval types' toString, p fraction digits. */
    static String intervalText(Interval v, int p) {
        String[] q = v.getQualifier().name().split("_TO_");
        int first = FIELDS.indexOf(q[0]), a = first, z = FIELDS.indexOf(q[q.length - 1]);
        long[] f = {v.getYears(), v.getMonths(), v.getDays(), v.getHours(), v.getMinutes(), v.getSeconds()};
        if (a < z && (a == 0 || a == 2) && f[a] == 0) {
            a++; // a zero YEAR or DAY in front is left out
            if (z == 1 && f[1] == 0) {
                return "0";
            }
        }
        StringBuilder s = new StringBuilder(v.isNegative() ? "-" : "");
        for (int i = a; i <= z; i++) {
            if (i > a) {
                s.append(i == 1 ? "-" : i == 3 ? " " : ":");
            }
            long x = Math.abs(f[i]);
            s.append(i == first && i <= 2 ? Long.toString(x) : String.format("%02d", x));
        }
        long fraction = z == 5 ? Math.abs(v.getNanosOfSecond()) / (long) Math.pow(10, 9 - p) : 0;
        if (fraction != 0 && p != 0) {
            s.append(String.format(".%0" + p + "d", fraction));
        }
        return s.toString();
    }

    /** An interval literal H2 reads for the type, from the client's text (leading fields left out there are 0). */
    static String intervalLiteral(String typeName, String text) {
        String[] q = typeName.substring(9).split(" TO ");
        int n = FIELDS.indexOf(q[q.length - 1]) - FIELDS.indexOf(q[0]) + 1;
        boolean negative = text.startsWith("-");
        List<String> parts = new ArrayList<>(List.of((negative ? text.substring(1) : text).trim().split("[ :-]")));
        while (parts.size() < n) {
            parts.add(0, "0");
        }
        StringBuilder s = new StringBuilder(negative ? "-" : "");
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                s.append(q[0].equals("YEAR") ? "-" : i == 1 && q[0].equals("DAY") ? " " : ":");
            }
            s.append(parts.get(i));
        }
        return s.toString();
    }

    /** A prepared statement or one the stand-in runs itself. */
    static final class Stmt {
        String m_tag;
        String m_rewrite = "";
        PreparedStatement m_ps;
        Boolean m_autoCommit;
        Matcher m_copy;
        int[][] m_params = new int[0][]; // OID and typemod per parameter
        String[] m_paramNames;
    }

    static final class Client {
        private final Socket m_socket;
        private final String m_password, m_redirect;
        private final Map<String, Stmt> m_stmts = new HashMap<>(), m_portals = new HashMap<>();
        private DataInputStream m_in;
        private DataOutputStream m_out;
        private Connection m_db;
        private int m_key;
        private volatile Statement m_running;
        private char m_type;
        private ByteBuffer m_body;

        Client(Socket socket, String password, String redirect) {
            m_socket = socket;
            m_password = password;
            m_redirect = redirect;
        }

        void run() {
            int pid = s_pids.incrementAndGet();
            try (Socket s = m_socket) {
                m_in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                m_out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                if (!startup(pid)) {
                    return;
                }
                s_clients.put(pid, this);
                boolean skip = false;
                while (true) {
                    read();
                    if (m_type == 'X') {
                        return;
                    }
                    if (skip && m_type != 'S') {
                        continue;
                    }
                    try {
                        skip = false;
                        handle();
                    } catch (SQLException e) {
                        error(e.getSQLState() == null ? "XX000" : e.getSQLState(), e.getMessage(), e.getErrorCode());
                        skip = true;
                    } catch (RuntimeException e) {
                        error("XX000", String.valueOf(e), 0);
                        skip = true;
                    }
                }
            } catch (IOException | SQLException e) {
                // the client went away
            } finally {
                s_clients.remove(pid);
                try {
                    if (m_db != null) {
                        m_db.close();
                    }
                } catch (SQLException e) {
                    // nothing to do
                }
            }
        }

        /** LoadBalanceRequest, CancelRequest or Startup with authentication; true when the session goes on. */
        private boolean startup(int pid) throws IOException, SQLException {
            while (true) {
                int len = m_in.readInt(), code = m_in.readInt();
                byte[] rest = new byte[len - 8];
                m_in.readFully(rest);
                m_body = ByteBuffer.wrap(rest);
                if (code == 80877102) {
                    Client c = s_clients.get(m_body.getInt());
                    Statement st = c == null ? null : c.m_running;
                    if (st != null && c.m_key == m_body.getInt()) {
                        st.cancel();
                    }
                    return false;
                }
                if (code != 1235 << 16) {
                    break;
                }
                String host = m_socket.getLocalAddress().getHostAddress();
                int port = m_socket.getLocalPort();
                if (m_redirect != null) {
                    int colon = m_redirect.lastIndexOf(':');
                    host = m_redirect.substring(0, colon);
                    port = Integer.parseInt(m_redirect.substring(colon + 1));
                }
                send('Y', new Buf().i32(port).str(host));
                m_out.flush();
            }
            String database = "";
            for (String k = cstr(); !k.isEmpty(); k = cstr()) {
                String v = cstr();
                if (k.equals("database")) {
                    database = v;
                }
            }
            // This stub only ever asks for a cleartext password (request code 3), and only when
            // start was given one, whereas a real database server can be set to require other
            // authentication methods.
            if (m_password != null) {
                send('R', new Buf().i32(3));
                read();
                if (m_type != 'p' || !m_password.equals(cstr())) {
                    error("28000", "password authentication failed", 0);
                    m_out.flush();
                    return false;
                }
            }
            // the server's port in the name keeps the data of two stand-ins in one JVM apart
            m_db = DriverManager.getConnection("jdbc:h2:mem:" + m_socket.getLocalPort() + "_" + database
                + ";DB_CLOSE_DELAY=-1", "sa", "");
            m_key = s_random.nextInt();
            send('R', new Buf().i32(0));
            send('K', new Buf().i32(pid).i32(m_key));
            send('Z', new Buf().b('I'));
            return true;
        }

        private void handle() throws IOException, SQLException {
            switch (m_type) {
                case 'P': {
                    String name = cstr();
                    Stmt st = parse(cstr());
                    close(m_stmts.put(name, st));
                    send('m', new Buf().str(st.m_tag).i16(st.m_rewrite.isEmpty() ? 0 : 1).str(st.m_rewrite));
                    send('1', new Buf());
                    break;
                }
                case 'B': {
                    String portal = cstr();
                    Stmt st = lookup(m_stmts, cstr());
                    int n = m_body.getShort(); // parameter formats, none
                    n = m_body.getShort();
                    if (st.m_ps != null) {
                        st.m_ps.clearParameters();
                    }
                    for (int i = 0; i < n; i++) {
                        int len = m_body.getInt();
                        byte[] v = len < 0 ? null : new byte[len];
                        if (v != null) {
                            m_body.get(v);
                        }
                        if (st.m_ps == null) {
                            throw new SQLException("statement takes no parameters", "07001");
                        }
                        setParam(st, i, v);
                    }
                    m_portals.put(portal, st);
                    send('2', new Buf());
                    break;
                }
                case 'D': {
                    boolean statement = m_body.get() == 'S';
                    Stmt st = lookup(statement ? m_stmts : m_portals, cstr());
                    if (statement) {
                        int n = st.m_copy == null ? st.m_params.length : 0;
                        Buf b = new Buf().i32(0).i16(n);
                        for (int i = 0; i < n; i++) {
                            b.b(0).i32(st.m_params[i][0]).i32(st.m_params[i][1]);
                        }
                        send('t', b);
                    }
                    ResultSetMetaData md = st.m_ps == null || st.m_copy != null ? null : st.m_ps.getMetaData();
                    if (md == null) {
                        send('n', new Buf());
                    } else {
                        rowDescription(md);
                    }
                    break;
                }
                case 'E':
                    execute(lookup(m_portals, cstr()));
                    break;
                case 'H':
                    m_out.flush();
                    break;
                case 'S':
                    send('Z', new Buf().b(m_db.getAutoCommit() ? 'I' : 'T'));
                    break;
                case 'C': {
                    boolean statement = m_body.get() == 'S';
                    String name = cstr();
                    if (statement) {
                        close(m_stmts.remove(name));
                    } else {
                        m_portals.remove(name);
                    }
                    send('3', new Buf());
                    break;
                }
                default:
                    throw new SQLException("unexpected message " + m_type, "08P01");
            }
        }

        private static Stmt lookup(Map<String, Stmt> map, String name) throws SQLException {
            Stmt st = map.get(name);
            if (st == null) {
                throw new SQLException("no statement or portal \"" + name + "\"", "26000");
            }
            return st;
        }

        private static void close(Stmt st) throws SQLException {
            if (st != null && st.m_ps != null) {
                st.m_ps.close();
            }
        }

        private Stmt parse(String sql) throws SQLException {
            Stmt st = new Stmt();
            String t = sql.trim().replaceAll(";\\s*$", "");
            Matcher m = Pattern.compile("^\\W*(\\w*)").matcher(t);
            st.m_tag = m.find() ? m.group(1).toUpperCase() : "";
            if ((m = AUTOCOMMIT.matcher(t)).matches()) {
                st.m_autoCommit = m.group(1).equalsIgnoreCase("ON");
                return st;
            }
            if ((m = COPY.matcher(t)).matches()) {
                st.m_copy = m;
                int n;
                try (PreparedStatement ps = m_db.prepareStatement("SELECT * FROM " + m.group(1))) {
                    n = m.group(2) != null ? m.group(2).split(",").length : ps.getMetaData().getColumnCount();
                }
                t = "INSERT INTO " + m.group(1) + (m.group(2) == null ? "" : " (" + m.group(2) + ")")
                    + " VALUES (" + "?, ".repeat(n - 1) + "?)";
            } else if ((m = INSERT.matcher(t)).matches()) {
                st.m_rewrite = "COPY " + m.group(1) + (m.group(2) == null ? "" : " " + m.group(2))
                    + " FROM STDIN NATIVE VARCHAR";
            }
            if (t.isEmpty()) {
                return st;
            }
            st.m_ps = m_db.prepareStatement(st.m_copy != null ? t : sql);
            ParameterMetaData md = st.m_ps.getParameterMetaData();
            int n = md.getParameterCount();
            st.m_params = new int[n][];
            st.m_paramNames = new String[n];
            for (int i = 0; i < n; i++) {
                st.m_paramNames[i] = md.getParameterTypeName(i + 1);
                st.m_params[i] = type(md.getParameterType(i + 1), st.m_paramNames[i], md.getPrecision(i + 1),
                    md.getScale(i + 1));
            }
            return st;
        }

        /** Sets parameter i (0-based) from its text; binary types take the raw bytes. */
        private static void setParam(Stmt st, int i, byte[] v) throws SQLException {
            int oid = i < st.m_params.length ? st.m_params[i][0] : 9;
            if (v == null) {
                st.m_ps.setNull(i + 1, Types.NULL);
            } else if (oid == 17 || oid == 117 || oid == 116) {
                st.m_ps.setBytes(i + 1, v);
            } else if (oid == 14 || oid == 114) {
                st.m_ps.setString(i + 1, intervalLiteral(st.m_paramNames[i], new String(v, UTF_8)));
            } else {
                st.m_ps.setString(i + 1, new String(v, UTF_8));
            }
        }

        private void rowDescription(ResultSetMetaData md) throws IOException, SQLException {
            List<String> keys = new ArrayList<>();
            Buf pool = new Buf(), cols = new Buf();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                int[] t = type(md.getColumnType(i), md.getColumnTypeName(i), md.getPrecision(i), md.getScale(i));
                String name = t[0] == 14 || t[0] == 114 ? md.getColumnTypeName(i) : NAMES.get(t[0]);
                int index = keys.indexOf(t[0] + name);
                if (index < 0) {
                    index = keys.size();
                    keys.add(t[0] + name);
                    pool.i32(t[0]).str(name);
                }
                cols.str(md.getColumnLabel(i)).str(Objects.toString(md.getSchemaName(i), ""))
                    .str(Objects.toString(md.getTableName(i), "")).b(1).i32(index)
                    .i16(md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 0 : 1)
                    .i16(md.isAutoIncrement(i) ? 1 : 0).i32(t[1]);
            }
            send('T', new Buf().i32(keys.size()).raw(pool.toByteArray()).i16(md.getColumnCount())
                .raw(cols.toByteArray()));
        }

        private void execute(Stmt st) throws IOException, SQLException {
            if (st.m_autoCommit != null) {
                m_db.setAutoCommit(st.m_autoCommit);
                send('C', new Buf().str("SET"));
                return;
            }
            if (st.m_copy != null) {
                copy(st);
                return;
            }
            if (st.m_ps == null) {
                send('I', new Buf());
                return;
            }
            boolean hasRows;
            m_running = st.m_ps;
            try {
                hasRows = st.m_ps.execute();
            } finally {
                m_running = null;
            }
            if (!hasRows) {
                long n = st.m_ps.getUpdateCount();
                boolean counted = Set.of("INSERT", "UPDATE", "DELETE", "MERGE").contains(st.m_tag);
                send('C', new Buf().str(counted ? st.m_tag + " " + n : st.m_tag));
                return;
            }
            try (ResultSet rs = st.m_ps.getResultSet()) {
                ResultSetMetaData md = rs.getMetaData();
                int cols = md.getColumnCount(), rows = 0;
                int[][] types = new int[cols][];
                for (int i = 0; i < cols; i++) {
                    types[i] = type(md.getColumnType(i + 1), md.getColumnTypeName(i + 1), 0, md.getScale(i + 1));
                }
                for (; rs.next(); rows++) {
                    Buf cells = new Buf();
                    for (int i = 0; i < cols; i++) {
                        byte[] v = cell(rs, i + 1, types[i]);
                        if (v == null) {
                            cells.i32(-1);
                        } else {
                            cells.i32(v.length).raw(v);
                        }
                    }
                    send('D', new Buf().i16(cols).i32(cells.size()).raw(cells.toByteArray()));
                }
                send('C', new Buf().str("SELECT " + rows));
            }
        }

        private static byte[] cell(ResultSet rs, int i, int[] type) throws SQLException {
            Object o = rs.getObject(i);
            if (o == null) {
                return null;
            }
            switch (type[0]) {
                case 5: return (rs.getBoolean(i) ? "t" : "f").getBytes(UTF_8);
                case 17: case 117: case 116: return rs.getBytes(i);
                case 16: return rs.getBigDecimal(i).toPlainString().getBytes(UTF_8);
                case 14: case 114: return intervalText((Interval) o, type[1] & 0xFFFF).getBytes(UTF_8);
                default: return rs.getString(i).getBytes(UTF_8);
            }
        }

        /** COPY: CopyIn or LoadFile, then CopyData batches each ended by EndOfBatch, until CopyDone. */
        private void copy(Stmt st) throws IOException, SQLException {
            Matcher m = st.m_copy;
            String file = m.group(3), rejectFile = m.group(6);
            if (file == null) {
                Buf b = new Buf().b(0).i16(st.m_params.length);
                for (int i = 0; i < st.m_params.length; i++) {
                    b.i16(0);
                }
                send('G', b);
            } else {
                send('H', new Buf().str(file));
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            long loaded = 0;
            int record = 0;
            while (true) {
                read();
                switch (m_type) {
                    case 'd':
                        data.write(m_body.array(), 0, m_body.limit());
                        break;
                    case 'e': {
                        cstr();
                        m_body.getInt();
                        cstr();
                        throw new SQLException(cstr(), "58030");
                    }
                    case 'H':
                        m_out.flush();
                        break;
                    case 'c':
                        send('C', new Buf().str("COPY " + loaded));
                        return;
                    case 'j': {
                        String delimiter = m.group(5) == null ? "|" : m.group(5);
                        List<byte[][]> records = m.group(4) != null ? nativeRows(data.toByteArray(), st)
                            : textRows(data.toByteArray(), delimiter);
                        data.reset();
                        Buf rejects = new Buf();
                        int rejected = 0;
                        for (byte[][] r : records) {
                            record++;
                            if (insert(st, r)) {
                                loaded++;
                                continue;
                            }
                            rejected++;
                            if (rejectFile == null) {
                                rejects.raw((record + "\n").getBytes(UTF_8));
                                continue;
                            }
                            for (int i = 0; i < r.length; i++) {
                                rejects.raw(i > 0 ? delimiter.getBytes(UTF_8) : new byte[0])
                                    .raw(r[i] == null ? new byte[0] : r[i]);
                            }
                            rejects.b('\n');
                        }
                        if (rejected > 0) {
                            send('O', new Buf().str(rejectFile == null ? "" : rejectFile));
                            send('d', rejects);
                            send('c', new Buf());
                            send('N', new Buf().b('S').str("NOTICE").b('C').str("01000")
                                .b('M').str(rejected + " rows rejected").b(0));
                        }
                        send('J', new Buf());
                        break;
                    }
                    default:
                        throw new SQLException("unexpected message " + m_type + " during COPY", "08P01");
                }
            }
        }

        /** Inserts one record; false when it is rejected (wrong field count or refused by H2). */
        private boolean insert(Stmt st, byte[][] record) {
            if (record.length != st.m_params.length) {
                return false;
            }
            try {
                st.m_ps.clearParameters();
                for (int i = 0; i < record.length; i++) {
                    setParam(st, i, record[i]);
                }
                m_running = st.m_ps;
                st.m_ps.executeUpdate();
                return true;
            } catch (SQLException e) {
                return false;
            } finally {
                m_running = null;
            }
        }

        private static List<byte[][]> textRows(byte[] data, String delimiter) {
            List<byte[][]> rows = new ArrayList<>();
            String[] lines = new String(data, UTF_8).split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                if (i == lines.length - 1 && lines[i].isEmpty()) {
                    break;
                }
                String[] f = lines[i].replaceAll("\r$", "").split(Pattern.quote(delimiter), -1);
                byte[][] r = new byte[f.length][];
                for (int j = 0; j < f.length; j++) {
                    r[j] = f[j].isEmpty() ? null : f[j].getBytes(UTF_8);
                }
                rows.add(r);
            }
            return rows;
        }

        /** NATIVE VARCHAR, little-endian: [header] then rows of int32 length, NULL bits, int32-length values. */
        private static List<byte[][]> nativeRows(byte[] data, Stmt st) {
            List<byte[][]> rows = new ArrayList<>();
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            int n = st.m_params.length;
            if (data.length >= SIGNATURE.length && Arrays.equals(SIGNATURE, Arrays.copyOf(data, SIGNATURE.length))) {
                b.position(SIGNATURE.length);
                int headerLength = b.getInt(), end = b.position() + headerLength;
                b.position(b.position() + 3); // flags, version
                n = b.getShort();
                b.position(end);
            }
            while (b.hasRemaining()) {
                b.getInt();
                byte[] nulls = new byte[(n + 7) / 8];
                b.get(nulls);
                byte[][] r = new byte[n][];
                for (int i = 0; i < n; i++) {
                    if ((nulls[i / 8] & (0x80 >> (i % 8))) == 0) {
                        r[i] = new byte[b.getInt()];
                        b.get(r[i]);
                    }
                }
                rows.add(r);
            }
            return rows;
        }

        private void error(String state, String message, int code) throws IOException {
            send('E', new Buf().b('S').str("ERROR").b('C').str(state).b('M').str(message)
                .b('V').str(Integer.toString(code)).b(0));
        }

        private void send(char type, Buf body) throws IOException {
            m_out.write(type);
            m_out.writeInt(body.size() + 4);
            body.writeTo(m_out);
        }

        /** Reads the next message into m_type and m_body, flushing the output first if it would wait. */
        private void read() throws IOException {
            if (m_in.available() == 0) {
                m_out.flush();
            }
            m_type = (char) m_in.readUnsignedByte();
            byte[] body = new byte[m_in.readInt() - 4];
            m_in.readFully(body);
            m_body = ByteBuffer.wrap(body);
        }

        private String cstr() {
            int start = m_body.position();
            while (m_body.get() != 0) {
                // find the end
            }
            return new String(m_body.array(), start, m_body.position() - start - 1, UTF_8);
        }
    }
}
