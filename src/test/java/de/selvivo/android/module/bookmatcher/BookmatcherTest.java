/*
 * Runs the Bookmatcher screens against the reset development server, in native graphics mode so
 * bitmaps, JPEG compression and the screenshots written under target/screens use real pixels. One
 * test picks a book, enters a page and opens its lectures; one returns from a stored book's page
 * to the book list; one lets the scan screen take a photo from the Camera activity below,
 * registered as the device's camera app, and checks the text recognition's answer screen.
 * SeededUser.ben() is called at the start of each test, and waitFor waits for a text, screenshots
 * the screen and asserts the text is shown.
 */
package de.selvivo.android.module.bookmatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.Views;
import de.selvivo.android.app.presentation.home.BookmatcherActivity;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/** Bookmatcher: a book's page lists its lectures; a scan runs through the text recognition to its answer. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmatcherTest {

    /**
     * Renewed per test in freshServer and finished in finish.
     */
    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        // Resets the server so no book stored by an earlier test opens its page at once.
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void bookPageListsItsLectures() throws Exception {
        SeededUser.ben();
        Activity bookmatcher = host.launch(new Intent(RuntimeEnvironment.getApplication(), BookmatcherActivity.class));
        bookmatcher.findViewById(R.id.book_action).performClick();
        // Waits until the book list shows the book before tapping it.
        Activity books = waitFor(host.launch(host.nextStartedActivity(2000)), "Heart and Kidney Basics");
        Views.tap(books, "Heart and Kidney Basics");
        Activity page = host.launch(host.nextStartedActivity(2000));
        // The results of the short nextStartedActivity calls after each click are ignored; they
        // serve only as waits.
        page.findViewById(R.id.button1).performClick();
        host.nextStartedActivity(50);
        page.findViewById(R.id.button2).performClick();
        host.nextStartedActivity(50);
        host.screenshot(page, new File("target/screens/book-page.png"));
        page.findViewById(R.id.continue_button).performClick();
        // Up to 4 s for the lectures screen, then until "Heart valves" shows.
        Activity lectures = waitFor(host.launch(host.nextStartedActivity(4000)), "Heart valves");
        assertTrue(host.visibleTexts(lectures).contains("Chambers of the heart"));
        assertTrue(host.visibleTexts(lectures).contains("9:00 min")); // its 540 seconds
        Views.tap(lectures, "Heart valves");
        // Tapping a lecture must start a screen whose class name contains "Lecture".
        assertTrue(host.nextStartedActivity(4000).getComponent().getClassName().contains("Lecture"));
    }

    /** The phone's camera app: it answers ACTION_IMAGE_CAPTURE with a photo written to EXTRA_OUTPUT. */
    public static class Camera extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // Writes to the URI the scan screen passed in EXTRA_OUTPUT; the stream is closed by
            // the try before the result is set.
            try (OutputStream photo = getContentResolver().openOutputStream((Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                // A small 64 × 48 picture filled with one colour is enough to give the scan screen
                // a photo.
                Bitmap page = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                page.eraseColor(0xFFE0D8C0); // a page's paper colour, which the scan screen then shows
                page.compress(Bitmap.CompressFormat.JPEG, 90, photo);
            } catch (IOException e) {
                // onCreate cannot throw a checked exception, so a failed write becomes an
                // unchecked one and fails the test.
                throw new IllegalStateException(e);
            }
            // RESULT_OK tells the scan screen the photo is written; finish returns control to it.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Test
    public void changeBookLeadsBackToTheBookList() throws Exception {
        SeededUser.ben();
        Activity bookmatcher = host.launch(new Intent(RuntimeEnvironment.getApplication(), BookmatcherActivity.class));
        bookmatcher.findViewById(R.id.book_action).performClick();
        Views.tap(waitFor(host.launch(host.nextStartedActivity(2000)), "Heart and Kidney Basics"), "Heart and Kidney Basics");
        // Opening the book once stores it; pressing back leaves its page so the next tap starts
        // from the main screen.
        host.launch(host.nextStartedActivity(2000)).onBackPressed();
        bookmatcher.findViewById(R.id.book_action).performClick(); // the stored book's page opens at once
        Activity page = host.launch(host.nextStartedActivity(2000));
        assertEquals(EnterBookPageActivity.class, page.getClass());
        host.screenshot(page, new File("target/screens/book-page-change.png"));
        assertTrue(host.visibleTexts(page).contains("Change book"));
        Views.tap(page, "Change book");
        Activity books = host.launch(host.nextStartedActivity(2000));
        assertEquals(BookListActivity.class, books.getClass());
        host.waitUntil(() -> host.visibleTexts(books).contains("Heart and Kidney Basics"));
        host.screenshot(books, new File("target/screens/book-list-after-change.png"));
        // Choosing "Change book" finishes the page it was tapped on.
        assertTrue(page.isFinishing());
    }

    @Test
    public void scanRunsThroughTheTextRecognition() throws Exception {
        // The Camera class is registered under the package com.android.camera with a filter for
        // ACTION_IMAGE_CAPTURE in the DEFAULT category, which an implicit intent needs to resolve,
        // so the scan screen's capture request finds it.
        ComponentName camera = new ComponentName("com.android.camera", Camera.class.getName());
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        SeededUser.ben();
        Activity bookmatcher = host.launch(new Intent(RuntimeEnvironment.getApplication(), BookmatcherActivity.class));
        bookmatcher.findViewById(R.id.scan_action).performClick();
        Activity scan = host.launch(host.nextStartedActivity(2000));
        // The scan screen asks for the photo by itself once launched, without a click.
        Intent shot = host.nextStartedActivity(2000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        host.launch(shot); // the camera answers; the scan screen gets the photo and sends it to the text recognition
        // Up to 8 s, covering the upload to the text recognition and its answer.
        Intent results = host.nextStartedActivity(8000);
        host.screenshot(scan, new File("target/screens/scan.png"));
        assertEquals(ScanSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        // The results screen gets the server's answer in the "scan_phrases_response" extra.
        assertNotNull("no text-scan answer", results.getSerializableExtra("scan_phrases_response"));
        Activity answer = host.launch(results);
        host.screenshot(answer, new File("target/screens/scan-results.png"));
        // For this photo the results screen shows the no-results message.
        assertTrue(host.visibleTexts(answer).contains(answer.getString(R.string.message_bookmatcher_no_scan_results)));
    }

    /**
     * Returns the screen it was given so a call can be nested in launch and tap calls; the
     * screenshot file is named after the activity's class.
     */
    private Activity waitFor(Activity screen, String text) throws Exception {
        host.waitUntil(() -> host.visibleTexts(screen).contains(text));
        host.screenshot(screen, new File("target/screens/" + screen.getClass().getSimpleName() + ".png"));
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains(text));
        return screen;
    }
}
