/*
 * Tests that CalculationUtils.roundNumber rounds a value to the given number of decimal places,
 * and that it rejects a negative place count with IllegalArgumentException.
 */
package de.selvivo.android.utils;

import junit.framework.Assert;
import junit.framework.TestCase;

public class CalculationUtilsTest extends TestCase {

    @Override
    public void setUp() throws Exception {

    }

    public void testRoundNumberZero() {

        final CalculationUtils utils = new CalculationUtils();

        final double actualZero = utils.roundNumber(0,2);
        Assert.assertEquals(Double.valueOf(0), Double.valueOf(actualZero));
    }

    public void testRoundNumber() {

        CalculationUtils utils = new CalculationUtils();

        // For example, 3.56789432 at 2 places gives 3.57, and 3345.56789432 at 0 places gives
        // 3346.
        Assert.assertEquals(Double.valueOf(3.57), Double.valueOf(utils.roundNumber(3.56789432, 2)));
        Assert.assertEquals(Double.valueOf(3346), Double.valueOf(utils.roundNumber(3345.56789432, 0)));
        Assert.assertEquals(Double.valueOf(0), Double.valueOf(utils.roundNumber(0, 0)));
        Assert.assertEquals(Double.valueOf(256.3252), Double.valueOf(utils.roundNumber(256.3252,4)));
        Assert.assertEquals(Double.valueOf(333), Double.valueOf(utils.roundNumber(333, 2)));
        Assert.assertEquals(Double.valueOf(9090.12346), Double.valueOf(utils.roundNumber(9090.12345678, 5)));
    }

    public void testRoundNumberWithNegativeNumberOfPlaces() {

        CalculationUtils utils = new CalculationUtils();

        // If the call returns normally, fail is reached; only IllegalArgumentException is caught,
        // so any other exception also fails the test.
        try {
            utils.roundNumber(0, -3);
            Assert.fail("Should have thrown Arithmetic exception");
        }
        catch (IllegalArgumentException e) { }

    }
}
