/*
 * Builds the environment layer between VDriver and its connections. The constructor passes the
 * driver to the base class and sets one numbered property, and createConnection wraps this
 * environment in a new VConnection.
 */
package com.nortebex.core;

import com.nortebex.dsi.core.impl.DSIEnvironment;
import com.nortebex.dsi.core.utilities.Variant;
import com.nortebex.dsi.exceptions.IncorrectTypeException;
import com.nortebex.dsi.exceptions.NumericOverflowException;
import com.nortebex.dsi.exceptions.OptionalFeatureNotImplementedException;
import com.nortebex.support.exceptions.ErrorException;

public final class VEnvironment extends DSIEnvironment 
{    
    public VEnvironment(VDriver driver) throws ErrorException {
        super(driver);
        try {
            // A short Variant with first argument 5. The checked exceptions are only asserted on,
            // so with assertions off a failure leaves the property unset and construction
            // continues.
            setProperty(2,
                    new Variant(5, (short) 0));
        } catch (OptionalFeatureNotImplementedException e) {
            assert false : e.getMessage();  //Should never happen         
        } catch (IncorrectTypeException e) {
            assert false : e.getMessage();  //Should never happen   
        } catch (NumericOverflowException e) {
            assert false : e.getMessage(); //Should never happen  
        }
       
    }
    
    @Override
    public void close() {
        
    }
    @Override
    public VConnection createConnection() throws ErrorException {
        return new VConnection(this);
    }

}
