/*
 * Checks that ExceptionConverter turns each driver exception class into the matching java.sql
 * exception. The state, code and message must carry over unchanged. It also checks that an
 * exception built from a message key and parameters gets its text from the driver's message
 * source.
 */
package com.nortebex.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.nortebex.core.VDriver;
import com.nortebex.localization.VMessageKey;
import com.nortebex.support.exceptions.ErrorException;
import com.nortebex.support.exceptions.FeatureNotSupportedException;
import com.nortebex.support.exceptions.GeneralException;
import com.nortebex.support.exceptions.IntegrityConstraintViolationException;
import com.nortebex.support.exceptions.InvalidAuthorizationException;
import com.nortebex.support.exceptions.TimeOutException;
import com.nortebex.support.exceptions.TransactionRollbackException;
import com.nortebex.support.exceptions.TransientConnectionException;
import com.nortebex.support.exceptions.TransientException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransactionRollbackException;
import java.sql.SQLTransientConnectionException;
import java.sql.SQLTransientException;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class ExceptionConverterTest {

    /**
     * assertSame on getClass demands the exact class, so a subclass of the expected exception
     * would fail. Every case uses state X1234, code 42 and message boom to show they carry over.
     */
    private static void assertConverted(ErrorException e, Class<?> expected) {
        SQLException sql = ExceptionConverter.getInstance().toSQLException(e);
        assertSame(expected, sql.getClass());
        assertEquals("X1234", sql.getSQLState());
        assertEquals(42, sql.getErrorCode());
        assertEquals("boom", sql.getMessage());
    }

    @Test
    void eachExceptionClassBecomesItsJdbc4Subclass() {
        // The returned version is discarded; the test needs only that this call has run before any
        // conversion.
        VDriver.getRunningJDBCVersion();
        assertConverted(new TransientConnectionException("X1234", "boom", 42), SQLTransientConnectionException.class);
        assertConverted(new FeatureNotSupportedException("X1234", "boom", 42), SQLFeatureNotSupportedException.class);
        assertConverted(new IntegrityConstraintViolationException("X1234", "boom", 42),
                SQLIntegrityConstraintViolationException.class);
        assertConverted(new InvalidAuthorizationException("X1234", "boom", 42), SQLInvalidAuthorizationSpecException.class);
        assertConverted(new TransactionRollbackException("X1234", "boom", 42), SQLTransactionRollbackException.class);
        assertConverted(new TimeOutException("X1234", "boom", 42), SQLTimeoutException.class);
        assertConverted(new TransientException("X1234", "boom", 42), SQLTransientException.class);
        // GeneralException has no more specific counterpart and becomes a plain SQLException.
        assertConverted(new GeneralException("X1234", "boom", 42), SQLException.class);
    }

    @Test
    void messageKeyWithParametersLoadsLocalizedMessage() {
        String expected = "Interval field overflow in hours.";
        // loadMessage places the parameter "hours" into the ERROR_INTERVAL_FIELD_OVERFLOW text.
        // The converter must produce the same sentence.
        assertEquals(expected, VDriver.s_msgSrc.loadMessage(Locale.ROOT, VDriver.V_COMPONENT_ID,
                VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), "hours"));
        // This exception is built from a component ID, a message key and parameters rather than a
        // state and message. The converted exception reports HY000 as its SQL state.
        SQLException sql = ExceptionConverter.getInstance().toSQLException(new GeneralException(VDriver.V_COMPONENT_ID,
                VMessageKey.ERROR_INTERVAL_FIELD_OVERFLOW.toString(), new String[] { "hours" }));
        assertEquals(expected, sql.getMessage());
        assertEquals("HY000", sql.getSQLState());
    }
}
