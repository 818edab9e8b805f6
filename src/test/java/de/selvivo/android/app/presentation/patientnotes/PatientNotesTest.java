/*
 * Drives the patient notes screen for the seeded user Anna in two ways: through the list
 * fragment's view model, saving a note and reading it back from the server, and through the UI,
 * tapping the add row, filling the form and saving. Both rely on asynchronous loading, so the view
 * model path polls LiveData with await and the UI path waits for shown texts. The offline test
 * then removes the active network through Robolectric's connectivity shadow and checks that notes
 * already listed stay visible.
 */
package de.selvivo.android.app.presentation.patientnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SeededUser;
import de.selvivo.android.Views;
import de.selvivo.android.app.core.data.patientnotes.PatientNote;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;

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
import java.util.List;

/** Patient notes: the screen lists the user's notes; a new note is saved on the server and read back; the add button adds notes to the list. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientNotesTest {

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

    /**
     * Polls the LiveData for up to ten seconds until it holds a non-null value that passes done;
     * nextStartedActivity(100) serves only as the pause between polls. After a timeout it returns
     * whatever value is there, possibly null, so callers assert on the result; with done as d ->
     * true it returns as soon as any value is set.
     */
    private <T> T await(LiveData<T> data, java.util.function.Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while ((data.getValue() == null || !done.test(data.getValue())) && System.currentTimeMillis() < end) {
            host.nextStartedActivity(100);
        }
        return data.getValue();
    }

    /**
     * Searches depth-first through the fragments and their child fragments and returns the first
     * PatientNotesFragment, or null if there is none.
     */
    static PatientNotesFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof PatientNotesFragment) {
                return (PatientNotesFragment) f;
            }
            PatientNotesFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void createAndReadBack() throws Exception {
        SeededUser.anna();
        FragmentActivity screen = (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), PatientNotesActivity.class));
        PatientNotesFragment list = find(screen.getSupportFragmentManager().getFragments());
        assertNotNull("no patient notes list", list);
        // The view model is requested with the list fragment as its owner, so the test works on
        // the model scoped to that fragment.
        PatientNotesViewModel model = new ViewModelProvider(list).get(PatientNotesViewModel.class);
        // Waiting for the first value of the data means the initial load has finished before
        // anything is saved.
        assertNotNull("the list did not load", await(model.getData(), d -> true));

        PatientNoteData note = new PatientNoteData();
        note.setNote_date("2026-12-16");
        note.setClerkship("Cardiology");
        note.setPatient("Mr. K., 67");
        note.setDiagnosis("Heart failure NYHA II");
        note.setNotes("Started ACE inhibitor.");
        model.savePatientNote(note);
        // Blocks until the created flag turns true; a flag that stays false returns false and
        // fails the assertion.
        assertEquals(Boolean.TRUE, await(model.getNoteCreated(), c -> c));

        // Asks for the list again, so the next read comes from the server after the save.
        model.getPatientNotes();
        List<PatientNote> notes = await(model.getData(), d -> !d.isEmpty());
        // Exactly one note, the one just saved, since the server was reset before the test.
        assertEquals(1, notes.size());
        assertEquals("Cardiology", notes.get(0).getClerkship());
        model.getPatientNote(notes.get(0).getId());
        // Waits until the loaded note has the listed id, so a value left over from an earlier load
        // is not mistaken for the answer.
        PatientNoteData back = await(model.getNote(), n -> n.getId() == notes.get(0).getId());
        assertEquals("Started ACE inhibitor.", back.getNotes());
        assertTrue(back.getDiagnosis().contains("NYHA"));
    }

    @Test
    public void addButtonAddsASecondNoteToTheList() throws Exception {
        SeededUser.anna();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), PatientNotesActivity.class));
        // The same helper has to work in both states, which is why it waits for the add row before
        // each tap.
        addNote(screen, "Cardiology"); // from the empty list
        addNote(screen, "Nephrology"); // with one note listed
        host.screenshot(screen, new File("target/screens/patient-notes.png"));
        // The add row must still be listed after two notes, next to both clerkships.
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).containsAll(List.of("Cardiology", "Nephrology", "+ Add a patient note")));
    }

    @Test
    public void goingOfflineKeepsTheListedNotesShown() throws Exception {
        SeededUser.anna();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), PatientNotesActivity.class));
        addNote(screen, "Cardiology");
        // The phone loses its network: the system reports it to the callbacks registered for it.
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Taken before the active network is cleared, because the lost callback needs the network
        // that went away.
        Network lost = network.getActiveNetwork();
        // Clears the network info, so a later connectivity check by the app also finds no
        // connection.
        shadowOf(network).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onLost(lost);
        }
        // Runs the work the callbacks posted to the main thread before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.visibleTexts(screen).toString(), host.visibleTexts(screen).contains("Cardiology"));
        // The empty-state view must stay hidden while notes are listed, even with no network.
        assertFalse("the empty note covers the list", screen.findViewById(R.id.no_patient_notes_view).isShown());
    }

    /** Taps the add button shown on the list, fills the note's form and saves it with the toolbar's save action. */
    private void addNote(Activity screen, String clerkship) throws Exception {
        // The add row appears only after the list has loaded, whether empty or not.
        host.waitUntil(() -> host.visibleTexts(screen).contains("+ Add a patient note"));
        Views.tap(screen, "+ Add a patient note");
        // The form exists only after the tap has opened it; its diagnosis field serves as the sign
        // that it is ready.
        host.waitUntil(() -> screen.findViewById(R.id.diagnosis) != null);
        // The other fields are looked up in the form that holds the diagnosis field, so a field
        // with the same id elsewhere on the screen cannot be picked.
        View form = (View) screen.findViewById(R.id.diagnosis).getParent();
        ((EditText) form.findViewById(R.id.note_date)).setText("12/16/2026");
        ((EditText) form.findViewById(R.id.clerkship)).setText(clerkship);
        // Only the date and clerkship are filled in before the save action runs.
        screen.findViewById(R.id.save).performClick();
        // Waits until the list shows the new clerkship again next to the add row, so the next call
        // starts from the list, not the form.
        host.waitUntil(() -> host.visibleTexts(screen).containsAll(List.of(clerkship, "+ Add a patient note")));
    }
}
