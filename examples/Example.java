/*
 * Runs one JDBC round trip against the database named by the URL argument. It drops and recreates
 * a two-column table, inserts three rows in one batch through a prepared statement, then reads
 * them back in id order and prints each as "id name".
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Connects to the URL it is given, creates a table, inserts rows and prints them back.
 * Arguments: URL, user, password.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The URL, user and password are args[0] to args[2], so fewer than three arguments throw
        // before any connection is made.
        try (Connection conn = DriverManager.getConnection(args[0], args[1], args[2]);
             Statement st = conn.createStatement()) {
            // Dropping first lets repeated runs start from an empty table instead of piling up
            // duplicate rows.
            st.execute("DROP TABLE IF EXISTS example");
            st.execute("CREATE TABLE example (id INT, name VARCHAR(20))");
            try (PreparedStatement insert = conn.prepareStatement("INSERT INTO example VALUES (?, ?)")) {
                String[] names = {"alpha", "beta", "gamma"};
                for (int i = 0; i < names.length; i++) {
                    // Ids are 1-based: alpha gets 1, beta 2 and gamma 3.
                    insert.setInt(1, i + 1);
                    insert.setString(2, names[i]);
                    insert.addBatch();
                }
                // A single executeBatch sends all three queued rows together.
                insert.executeBatch();
            }
            try (ResultSet rs = st.executeQuery("SELECT id, name FROM example ORDER BY id")) {
                while (rs.next()) {
                    System.out.println(rs.getInt(1) + " " + rs.getString(2));
                }
            }
        }
    }
}
