/*
 * Binds LectureActivity's player, overlay and action-mode views with ButterKnife when constructed,
 * and unbind clears them again. Construction looks up each view in the given source and writes it
 * into the activity's fields. unbind may run once, after which the activity holds no reference to
 * those views.
 */
package de.selvivo.android.module.lecture;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;

public class LectureActivity_ViewBinding implements Unbinder {
  private LectureActivity target;

  public LectureActivity_ViewBinding(LectureActivity target) {
    // Searches the window's decor view, so any view in the activity's whole hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LectureActivity_ViewBinding(LectureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. A layout without any one of these
    // views fails while binding rather than later.
    target.playerViewProgressBar = Utils.findRequiredViewAsType(source, R.id.view_video_progress, "field 'playerViewProgressBar'", RelativeLayout.class);
    target.videoSurfaceView = Utils.findRequiredViewAsType(source, R.id.view_video_surface, "field 'videoSurfaceView'", SurfaceView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container_video_surface, "field 'frameContainer'", RelativeLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'videoContainer'", FrameLayout.class);
    // These two ids come from de.selvivo.android.SelvivoMed.R rather than the imported R.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.nextLectureView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.view_next_lecture, "field 'nextLectureView'", NextLectureView.class);
    target.noteActionView = Utils.findRequiredViewAsType(source, R.id.add_note_action_view, "field 'noteActionView'", NoteActionModeView.class);
    target.commentActionModeView = Utils.findRequiredViewAsType(source, R.id.add_comment_action_view, "field 'commentActionModeView'", CommentActionModeView.class);
  }

  @Override
  public void unbind() {
    LectureActivity target = this.target;
    // A second unbind throws, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerViewProgressBar = null;
    target.videoSurfaceView = null;
    target.frameContainer = null;
    target.videoContainer = null;
    target.noInternetConnectionView = null;
    target.nextLectureView = null;
    target.noteActionView = null;
    target.commentActionModeView = null;
  }
}
