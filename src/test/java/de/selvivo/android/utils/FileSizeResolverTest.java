package de.selvivo.android.utils;

import junit.framework.TestCase;

import org.junit.Rule;
import org.junit.rules.ExpectedException;

/**
 * Test case for FileSizeResolver. setUp prepares no shared state.
 */
public class FileSizeResolverTest extends TestCase {

    @Rule public ExpectedException exception = ExpectedException.none();

    @Override
    public void setUp() throws Exception {

    }
}
