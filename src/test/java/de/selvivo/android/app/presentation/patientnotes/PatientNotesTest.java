package de.selvivo.android.app.presentation.patientnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;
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

import java.util.List;

/** Patient notes: the screen lists the user's notes; a new note is saved on the server and read back. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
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

    private <T> T await(LiveData<T> data, java.util.function.Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while ((data.getValue() == null || !done.test(data.getValue())) && System.currentTimeMillis() < end) {
            host.nextStartedActivity(100);
        }
        return data.getValue();
    }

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
        PatientNotesViewModel model = new ViewModelProvider(list).get(PatientNotesViewModel.class);
        assertNotNull("the list did not load", await(model.getData(), d -> true));

        PatientNoteData note = new PatientNoteData();
        note.setNote_date("2026-12-16");
        note.setClerkship("Cardiology");
        note.setPatient("Mr. K., 67");
        note.setDiagnosis("Heart failure NYHA II");
        note.setNotes("Started ACE inhibitor.");
        model.savePatientNote(note);
        assertEquals(Boolean.TRUE, await(model.getNoteCreated(), c -> c));

        model.getPatientNotes();
        List<PatientNote> notes = await(model.getData(), d -> !d.isEmpty());
        assertEquals(1, notes.size());
        assertEquals("Cardiology", notes.get(0).getClerkship());
        model.getPatientNote(notes.get(0).getId());
        PatientNoteData back = await(model.getNote(), n -> n.getId() == notes.get(0).getId());
        assertEquals("Started ACE inhibitor.", back.getNotes());
        assertTrue(back.getDiagnosis().contains("NYHA"));
    }
}
