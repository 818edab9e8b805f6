/*
 * Gives an overlay editor in which the user writes a note on the current lecture or changes an
 * existing one. showActionMode opens the keyboard and the panel, loading the note's text when
 * editing. addNote, reached by the add button or the keyboard action, saves to Realm, stamps new
 * notes with creation time and playback position, notifies the sync adapter, broadcasts
 * action_notes_changed and closes the panel. A tap on the dark overlay asks before discarding
 * typed text, and init must supply the player control and lecture before a new note is saved.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;

import java.util.Date;

public class NoteActionModeView extends RelativeLayout {

    private final String LOG_TAG = "NoteActionModeView";

    /**
     * Source of the playback position stored with new notes; set by init.
     */
    private IPlayerControl playerControl;
    private Lecture lecture;
    private View addActionView;
    private EditText editText;
    /**
     * Note under edit; null means the next save creates a new note.
     */
    private Note note;
    private AlertDialog alertDialog;

    public NoteActionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_note_action, this, true);

        findViewById(R.id.black_overlay).setOnClickListener((view) -> checkActionMode());

        editText = (EditText) findViewById(R.id.note_view);
        // Saves on the custom add action or the Go key and consumes the event; other actions are
        // left to default handling.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                addNote();
                return true;
            }
            return false;
        });

        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener((view) -> {
            addNote();
        });
    }


    private void addNote() {
        String content = editText.getText().toString().trim();

        if (!content.isEmpty()) {

            try (final Realm realm = Realm.getDefaultInstance()) {

                // An existing note keeps its creation time and position; only the content and the
                // unsynchronised flag change, inside a transaction.
                if (note != null) {
                    realm.executeTransaction(realmTransaction -> {
                        note.setContent(content.trim());
                        note.setSynchronized(false);
                    });
                } else {
                    final Note note = new Note();
                    note.setContent(content.trim());
                    note.setSynchronized(false);
                    note.setCreatedAt(new Date().getTime() / 1000);
                    // Position is the player's current position divided by 1000, the same scale
                    // that createdAt uses.
                    note.setPosition(playerControl.getCurrentPosition() / 1000);

                    realm.executeTransaction(realmTransaction -> {
                        // Re-reads the lecture inside the transaction so the note attaches to a
                        // managed instance. The lecture field keeps its original instance.
                        final Lecture managedLecture = Lecture.getLecture(realmTransaction, lecture.getUId());
                        // The managed copy returned by copyToRealmOrUpdate goes into the lecture's
                        // note list, so the note is linked to the lecture in the database.
                        managedLecture.getNotes().add(realm.copyToRealmOrUpdate(note));
                        realm.copyToRealmOrUpdate(managedLecture);
                    });
                }

            }

            getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();

            Intent intent = new Intent("action_notes_changed");
            getContext().sendBroadcast(intent);

            // The panel closes only after a non-empty save; empty text leaves it open.
            hideNoteActionMode();
        }
    }


    public void checkActionMode() {
        // A dialog that is still showing blocks a second one. The dialog cannot be cancelled by
        // back or by outside taps, so one of its two buttons must be chosen.
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (!editText.getText().toString().isEmpty()) {
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.action_discard_entry))
                        .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                            hideNoteActionMode();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            // Choosing no keeps the text and brings the keyboard back.
                            dialog.dismiss();
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        })
                        .setCancelable(false)
                        .show();

            } else {
                hideNoteActionMode();
            }
        }
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * Resets the panel so a later showActionMode(null) begins a new, empty note.
     */
    public void hideNoteActionMode() {
        hideKeyboard();

        setVisibility(GONE);
        note = null;
        editText.setText("");
    }


    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.playerControl = playerControl;
        this.lecture = lecture;
    }


    public void showActionMode(Note note) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        // Null opens the panel for a new note with whatever the field holds, which is empty after
        // hideNoteActionMode.
        if (note != null) {
            this.note = note;

            editText.setText(note.getContent());
            // Places the cursor after the last character of the loaded text.
            editText.setSelection(editText.getText().length());
        }

        editText.requestFocus();
    }

}
