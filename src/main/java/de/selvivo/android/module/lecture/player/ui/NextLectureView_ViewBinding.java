/*
 * Connects NextLectureView's view fields to the views of its inflated layout by id, and can later
 * clear them again.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class NextLectureView_ViewBinding implements Unbinder {
  private NextLectureView target;

  public NextLectureView_ViewBinding(NextLectureView target) {
    // Uses the target view itself as the source in which the child views are searched.
    this(target, target);
  }

  public NextLectureView_ViewBinding(NextLectureView target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given type; the quoted field
    // name appears in the error raised when the view is missing or of another type.
    target.replayButton = Utils.findRequiredViewAsType(source, R.id.action_replay, "field 'replayButton'", ImageView.class);
    target.replayActionButton = Utils.findRequiredViewAsType(source, R.id.action_replay_no_timer, "field 'replayActionButton'", ImageView.class);
    target.skipPreviousButton = Utils.findRequiredViewAsType(source, R.id.skip_previous, "field 'skipPreviousButton'", ImageView.class);
    target.skipNextButton = Utils.findRequiredViewAsType(source, R.id.skip_next, "field 'skipNextButton'", ImageView.class);
    target.playActionButton = Utils.findRequiredViewAsType(source, R.id.play_next_lecture, "field 'playActionButton'", ImageView.class);
    target.pauseActionButton = Utils.findRequiredViewAsType(source, R.id.pause_timer, "field 'pauseActionButton'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.view_image_background, "field 'backgroundImageView'", ImageView.class);
    target.nextLectureTitle = Utils.findRequiredViewAsType(source, R.id.timer, "field 'nextLectureTitle'", TextView.class);
    target.nextLectureUpNext = Utils.findRequiredViewAsType(source, R.id.next_lecture_title, "field 'nextLectureUpNext'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.up_next, "field 'timerView'", TimerView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    NextLectureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are all null, so any later use of them in
    // NextLectureView fails.
    target.replayButton = null;
    target.replayActionButton = null;
    target.skipPreviousButton = null;
    target.skipNextButton = null;
    target.playActionButton = null;
    target.pauseActionButton = null;
    target.backgroundImageView = null;
    target.nextLectureTitle = null;
    target.nextLectureUpNext = null;
    target.timerView = null;
  }
}
