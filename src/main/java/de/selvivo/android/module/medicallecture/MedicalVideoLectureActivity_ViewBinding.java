/*
 * Binds ten view fields of MedicalVideoLectureActivity to views found by ID in its layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root. Every lookup is required, so a missing ID or
 * a view of the wrong class fails during construction rather than leaving a null field.
 */
package de.selvivo.android.module.medicallecture;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class MedicalVideoLectureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  private MedicalVideoLectureActivity target;

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalVideoLectureActivity_ViewBinding(MedicalVideoLectureActivity target, View source) {
    this.target = target;

    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    // Some IDs come from the SelvivoMed R class rather than the base R class.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.assignmentsItemsRecycler = Utils.findRequiredViewAsType(source, R.id.assignments_items_recycler, "field 'assignmentsItemsRecycler'", RecyclerView.class);
    target.paymentContainer = Utils.findRequiredView(source, R.id.payment_container, "field 'paymentContainer'");
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
    target.actionAssignButton = Utils.findRequiredViewAsType(source, R.id.action_assign, "field 'actionAssignButton'", Button.class);
  }

  @Override
  public void unbind() {
    MedicalVideoLectureActivity target = this.target;
    // Clearing target on the next line makes any second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the bound views after unbind, and
    // any later use meets a null field instead of a stale view.
    target.playerViewProgressBar = null;
    target.frameContainer = null;
    target.videoContainer = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.assignmentsItemsRecycler = null;
    target.paymentContainer = null;
    target.commentActionModeView = null;
    target.actionAssignButton = null;
  }
}
