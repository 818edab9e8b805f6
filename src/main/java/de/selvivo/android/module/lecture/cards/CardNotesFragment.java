/*
 * Shows a lecture's notes in an expandable card. onCreateView binds cardView and runs injection,
 * and only after that does onStart call initCard, which fills the card header and then calls
 * loadNotes. loadNotes reads the notes for the "arg_lecture_uid" argument from Realm, sets which
 * parts of the card are visible, and hands the list to a single NotesAdapter that is reused. From
 * onResume to onPause a receiver listens for "action_notes_changed" and runs loadNotes again, so
 * edits made elsewhere reach the list without restarting the fragment.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CardNotesFragment extends BaseAppFragment {

    private final String LOG_TAG = "CardNotesFragment";

    @Inject
    SelvivoApplication application;

    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    private View rootView;
    private NotesAdapter adapter;
    private RecyclerView notesRecycler;

    /**
     * Returns null when no lecture matches the uid, and callers treat null like an empty list.
     * copyFromRealm returns unmanaged copies, which is what lets the notes still be read after
     * try-with-resources closes the Realm instance at the end of this block.
     */
    private List<Note> getLocalLectureNotes(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureUid);

            if (lecture != null) {
                return realm.copyFromRealm(lecture.getNotesList());
            }

            return null;
        }
    }

    /**
     * Runs on every onStart, so the content layout and the click listeners are set again each time
     * the fragment comes back into view.
     */
    private void initCard() {
        Log.d(LOG_TAG, "Init notes card");

        cardView.loadContent(R.layout.notes_content);

        cardView.setHeaderText(getString(R.string.title_card_notes));

        // The card does not add the note itself: it broadcasts "action_add_note" and leaves the
        // adding to whatever receives that broadcast.
        cardView.setHeaderButtonOnClickListener((v) ->
                getActivity().sendBroadcast(new Intent("action_add_note")));

        cardView.getExpandButton().setOnClickListener(v -> {
            if (cardView.isExpanded) {
                cardView.setExpanded(!cardView.isExpanded);
            } else {
                cardView.setExpanded(!cardView.isExpanded);
            }
        });

        loadNotes();
    }

    private void loadNotes() {
        // Throws a NullPointerException if the fragment was created without an arguments bundle.
        // The visibility step runs before the list is handed to the adapter.
        List<Note> notesList = getLocalLectureNotes(getArguments().getString("arg_lecture_uid"));

        loadNotesContent(notesList);

        populateNotesContent(notesList);
    }

    /**
     * Example: null or 0 notes hides both the content and the expand button; 1 note shows the
     * content without the expand button; 3 notes show both.
     */
    private void loadNotesContent(List<Note> notesList) {
        if (notesList == null || notesList.isEmpty()) {
            cardView.setContentVisibility(View.GONE);

            cardView.setExpandButtonVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            if (notesList.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateNotesContent(List<Note> notesList) {
        // Created only on the first call; later calls give that same adapter the new list.
        if (adapter == null) {
            adapter = new NotesAdapter(getContext(), notesList, null);
        } else {
            adapter.setNotesList(notesList);
        }

        // The recycler is looked up inside the card content, which only exists after
        // cardView.loadContent in initCard. Its id comes from the SelvivoMed R class, not the R
        // imported above.
        notesRecycler = cardView.getContent().findViewById(de.selvivo.android.SelvivoMed.R.id.notes_recycler);
        notesRecycler.setAdapter(adapter);
        notesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // BroadcastReceivers
    private final BroadcastReceiver notesChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotes();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_notes, container, false);
        ButterKnife.bind(this, rootView);

        SelvivoApplication selvivoApplication = (SelvivoApplication) getActivity().getApplication();

        selvivoApplication.component().inject(this);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume. Android throws IllegalArgumentException when a
        // receiver is unregistered without having been registered, so these two calls must stay in
        // matching lifecycle callbacks.
        getActivity().unregisterReceiver(notesChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().registerReceiver(notesChangedReceiver, new IntentFilter("action_notes_changed"));
    }

    // Lifecycle
    @Override
    public void onStart() {
        super.onStart();

        initCard();
    }
}
