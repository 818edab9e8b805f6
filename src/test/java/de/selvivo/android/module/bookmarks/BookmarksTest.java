package de.selvivo.android.module.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.service.api.ApiService;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Bookmarks: a new bookmark list is stored on the server, listed, and opened shows the lectures it holds. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookmarksTest {

    private AppHost host;

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void aNewListIsListedAndShowsItsLectures() throws Exception {
        Activity screen = listsWithANewList();
        ApiService.startActionGetBookmarks(screen);
        host.nextStartedActivity(2000);
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains("Exam week"));

        row(screen.getWindow().getDecorView(), "Exam week").performClick();
        Intent open = host.nextStartedActivity(2000);
        assertNotNull("the list opened nothing", open);
        assertEquals(BookmarkListActivity.class.getName(), open.getComponent().getClassName());
        // A lecture bookmarked into the list meanwhile (as from the lecture page), so only the list's own fetch brings it.
        ApiService.startActionAddItemToBookmarkList(screen, true, "lecture", open.getIntExtra("bookmark", 0), 202);
        host.nextStartedActivity(1000);
        Activity list = host.launch(open);
        for (int i = 0; i < 100 && !host.visibleTexts(list).contains("Treating heart failure"); i++) {
            host.nextStartedActivity(30);
        }
        assertTrue(host.visibleTexts(list).toString(), host.visibleTexts(list).contains("Treating heart failure"));
        // Its row shows its duration (690 s).
        assertTrue(host.visibleTexts(list).toString(), host.visibleTexts(list).contains("11:30 " + list.getString(R.string.label_minutes)));
    }

    /** A list opened from the lists is not stored yet; deleted before its own fetch is back, it is deleted all the same. */
    @Test
    public void aListDeletedBeforeItsFetchIsBackIsDeleted() throws Exception {
        Activity screen = listsWithANewList();
        row(screen.getWindow().getDecorView(), "Exam week").performClick();
        Activity list = host.launch(host.nextStartedActivity(2000));
        shadowOf(list).clickMenuItem(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitUntil(list::isFinishing);
        assertTrue(list.isFinishing());
        assertEquals(list.getString(R.string.message_bookmark_deleted), ShadowToast.getTextOfLatestToast());
    }

    /** As the start does: the user's state, with the access level the lists need; then the lists screen, and a new list "Exam week". */
    private Activity listsWithANewList() throws Exception {
        ApiService.startActionUserTrial(SeededUser.ben());
        host.nextStartedActivity(1000);
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), BookmarksActivity.class));
        host.nextStartedActivity(1500);
        ApiService.startActionAddBookmarkList(screen, "Exam week", "course", 11);
        host.nextStartedActivity(2000);
        return screen;
    }

    /** The row of a list that shows the text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
