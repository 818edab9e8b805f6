/*
 * Checks that ApiVersion.getVersion maps 3, 4 and 5 to V3, V4 and V5, that 0, -1 and 200 throw
 * IllegalArgumentException with the message "Api version not found.", and that getLatest returns a
 * non-null value.
 */
package de.selvivo.android.service;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class ApiVersionTest {

    /**
     * Starts out expecting no exception, so a test that never configures it fails on any throw.
     */
    @Rule public ExpectedException exception = ExpectedException.none();


    @Before
    public void setUp() throws Exception {
    }

    @Test
    public void testApiVersionByIndex() throws Exception {

        Assert.assertEquals(ApiVersion.V3, ApiVersion.getVersion(3));
        Assert.assertEquals(ApiVersion.V4,ApiVersion.getVersion(4));
        Assert.assertEquals(ApiVersion.V5, ApiVersion.getVersion(5));

    }

    @Test
    public void testApiVersionByIllegalIndex() throws Exception {

        // Both expectations are set before the call because the throw ends the method; the message
        // check passes when the text is contained in the exception's message.
        exception.expect(IllegalArgumentException.class);
        exception.expectMessage("Api version not found.");

        ApiVersion.getVersion(0);
    }

    @Test
    public void testApiVersionByIllegalIndexUnderZero() throws Exception {

        exception.expect(IllegalArgumentException.class);
        exception.expectMessage("Api version not found.");

        ApiVersion.getVersion(-1);
    }

    @Test
    public void testApiVersionByIllegalIndexAboveHundred() throws Exception {

        exception.expect(IllegalArgumentException.class);
        exception.expectMessage("Api version not found.");

        ApiVersion.getVersion(200);
    }

    @Test
    public void testGetLatestApiVersion() throws Exception {

        Assert.assertNotNull(ApiVersion.getLatest());
    }

    @Test
    public void testAssert() {
        Assert.assertEquals(5, 5);
    }

}
