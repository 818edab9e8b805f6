/*
 * Provides an overlay editor for writing a new lecture comment or editing an existing one.
 * showActionMode raises the keyboard, shows the panel and, for an edit, preloads the comment text.
 * Saving through the add button or the keyboard action writes to Realm, asks the sync adapter to
 * refresh, broadcasts action_comments_changed and closes the panel. Tapping the dark overlay goes
 * through checkActionMode, which asks before throwing typed text away. init must have supplied the
 * lecture before a new comment is saved, and hideNoteActionMode resets the panel so the next
 * opening starts a fresh comment.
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

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IPlayerControl;

import io.realm.Realm;

import java.util.Date;

public class CommentActionModeView extends RelativeLayout {

    private final String LOG_TAG = "CommentActionModeView";

    private Lecture lecture;
    private View addActionView;
    private EditText editText;
    /**
     * Comment being edited, or null when the panel creates a new one; set by showActionMode and
     * cleared by hideNoteActionMode.
     */
    private Comment comment;
    /**
     * Last discard dialog, kept so checkActionMode does not open a second one while it is still
     * showing.
     */
    private AlertDialog alertDialog;

    public CommentActionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_comment_action, this, true);

        findViewById(R.id.black_overlay).setOnClickListener((view) -> checkActionMode());

        editText = (EditText) findViewById(R.id.note_view);
        // Either the custom add action or the keyboard's Go key saves; returning true marks the
        // action as handled, and any other action falls through to default handling.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == R.id.action_add_note || actionId == EditorInfo.IME_ACTION_GO) {
                addComment();
                return true;
            }
            return false;
        });

        addActionView = findViewById(R.id.action_add_note);
        addActionView.setOnClickListener((view) -> {
            addComment();
        });
    }


    private void addComment() {
        String content = editText.getText().toString().trim();

        // Whitespace-only input is ignored: nothing is saved and the panel stays open.
        if (!content.isEmpty()) {

            try (final Realm realm = Realm.getDefaultInstance()) {

                // Edit path: the setters run inside a transaction so changes to the managed
                // comment are persisted; author and creation time stay as they were.
                if (comment != null) {
                    realm.executeTransaction(realmTransaction -> {
                        comment.setContent(content.trim());
                        comment.setSynchronized(false);
                    });
                } else {
                    final Comment comment = new Comment();
                    comment.setContent(content.trim());
                    comment.setSynchronized(false);
                    // Creation time is stored in whole seconds: a clock reading of 1234567 ms
                    // gives 1234.
                    comment.setCreatedAt(new Date().getTime() / 1000);

                    User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();
                    comment.setAuthorUid(loggedInUser.getUId());
                    comment.setAuthorNames(loggedInUser.getName());

                    realm.executeTransaction(realmTransaction -> {
                        // Re-reads the lecture inside the transaction so the comment attaches to a
                        // managed instance. The lecture field keeps its original instance.
                        final Lecture managedLecture = Lecture.getLecture(realmTransaction, lecture.getUId());
                        // copyToRealmOrUpdate stores the new comment and returns its managed copy,
                        // which is what the lecture's comment list receives.
                        managedLecture.getComments().add(realm.copyToRealmOrUpdate(comment));
                        realmTransaction.copyToRealmOrUpdate(managedLecture);
                    });
                }
            }
            getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();

            Intent intent = new Intent("action_comments_changed");
            getContext().sendBroadcast(intent);

            hideNoteActionMode();
        }
    }


    public void checkActionMode() {
        if (alertDialog == null || !alertDialog.isShowing()) {
            // Only non-empty text asks for confirmation. This check does not trim, so text of only
            // spaces still opens the dialog, while an empty field closes the panel directly.
            if (!editText.getText().toString().isEmpty()) {
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.action_discard_entry))
                        .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                            hideNoteActionMode();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            // Choosing no keeps the text and brings the keyboard back so typing
                            // can continue.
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
     * Closes the panel and resets its state: keyboard hidden, edited comment forgotten, text
     * cleared.
     */
    public void hideNoteActionMode() {
        hideKeyboard();

        setVisibility(GONE);
        comment = null;
        editText.setText("");
    }


    /**
     * Stores the lecture that addComment attaches new comments to; its UId is used to look it up
     * again in each save transaction.
     */
    public void init(IPlayerControl playerControl, Lecture lecture) {
        this.lecture = lecture;
    }


    public void showActionMode(Comment comment) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        setVisibility(VISIBLE);

        // With null, the held comment and the text are left untouched; after hideNoteActionMode
        // both are empty, so the panel starts a new comment.
        if (comment != null) {
            this.comment = comment;

            editText.setText(comment.getContent());
            editText.setSelection(editText.getText().length());
        }

        editText.requestFocus();
    }

}
