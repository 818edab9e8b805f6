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

    /** The cases FileSizeResolver documents: the extension after the last dot, none for a leading dot. */
    public void testGetFileExtension() {
        assertEquals("mp4", FileSizeResolver.getFileExtension("lecture.final.mp4"));
        assertEquals("", FileSizeResolver.getFileExtension(".nomedia"));
        assertEquals("", FileSizeResolver.getFileExtension("README"));
        try {
            FileSizeResolver.getFileExtension("");
            fail("An empty name must throw");
        } catch (NullPointerException e) { }
    }

    /** Sizes in the largest unit that fits; zero and negative sizes print "0". */
    public void testGetReadableFileSize() {
        assertEquals("0", FileSizeResolver.getReadableFileSize(0));
        assertEquals("0", FileSizeResolver.getReadableFileSize(-5));
        assertEquals("512 B", FileSizeResolver.getReadableFileSize(512));
        assertEquals("1 MB", FileSizeResolver.getReadableFileSize(1024 * 1024));
        assertEquals(1.5, FileSizeResolver.getNormalizedFileSize(1536), 1e-9);
    }
}
