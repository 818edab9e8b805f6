/*
 * Binds the note editor screen. inflate creates the layout, attaches it to parent only on request,
 * and passes its root to bind. bind collects six views by id into an array, stopping at the first
 * missing one. It then casts them by position into the constructor, which also uses the root
 * itself as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/activity_summary_note.xml (the retrieval-practice note editor). */
public final class ActivitySummaryNoteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  public final ImageButton backButton;

  public final ImageButton listButton;

  public final Button deleteButton;

  public final EditText noteEditText;

  public final Button discardButton;

  public final Button saveButton;

  private ActivitySummaryNoteBinding(LinearLayout rootView, ImageButton backButton, ImageButton listButton,
      Button deleteButton, EditText noteEditText, Button discardButton, Button saveButton) {
    this.rootView = rootView;
    // content is not looked up by id; it is the same LinearLayout as the root, so both fields
    // refer to one view.
    this.content = rootView;
    this.backButton = backButton;
    this.listButton = listButton;
    this.deleteButton = deleteButton;
    this.noteEditText = noteEditText;
    this.discardButton = discardButton;
    this.saveButton = saveButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySummaryNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySummaryNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is added to parent afterwards rather than inflated with attachToRoot true, so the
    // layout's root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_summary_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySummaryNoteBinding bind(View rootView) {
    int[] ids = {R.id.back_button, R.id.list_button, R.id.delete_button, R.id.note_edit_text, R.id.discard_button, R.id.save_button};
    // views[i] lines up with ids[i], and the casts below pick views by these indexes. Reordering
    // ids means reordering the casts too.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view in activity_summary_note: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ActivitySummaryNoteBinding((LinearLayout) rootView, (ImageButton) views[0], (ImageButton) views[1],
        (Button) views[2], (EditText) views[3], (Button) views[4], (Button) views[5]);
  }
}
