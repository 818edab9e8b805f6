/*
 * Finds each view marked with @BindView in the fragment's inflated layout and assigns it to the
 * matching field. This happens once in the constructor, with the fragment as target. unbind later
 * sets every one of those fields back to null and drops the reference to the fragment. unbind is
 * allowed to succeed only once for each binding.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoSearchResultFragment_ViewBinding implements Unbinder {
  private VideoSearchResultFragment target;

  @UiThread
  public VideoSearchResultFragment_ViewBinding(VideoSearchResultFragment target, View source) {
    // The target is kept only so that unbind can clear the same fragment's fields later.
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so the layout and these fields must stay in step.
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.lectureListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'lectureListRecycler'", RecyclerView.class);
    target.coursesFound = Utils.findRequiredViewAsType(source, R.id.label_course_found, "field 'coursesFound'", TextView.class);
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.cardViewCourses = Utils.findRequiredViewAsType(source, R.id.all_courses_view, "field 'cardViewCourses'", CardView.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
    target.showMoreCourses = Utils.findRequiredViewAsType(source, R.id.action_show_courses, "field 'showMoreCourses'", Button.class);
    target.noCoursesFound = Utils.findRequiredViewAsType(source, R.id.no_courses, "field 'noCoursesFound'", TextView.class);
    // progress is typed as a plain View, so no type cast is checked for it.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchResultFragment target = this.target;
    // A second call is rejected, which makes a double unbind show up at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment once
    // unbind has run.
    this.target = null;

    // After this the fragment's view fields are null, so code that runs after unbinding must not
    // touch them.
    target.courseListRecycler = null;
    target.lectureListRecycler = null;
    target.coursesFound = null;
    target.lecturesFound = null;
    target.cardView = null;
    target.cardViewCourses = null;
    target.showMoreLectures = null;
    target.showMoreCourses = null;
    target.noCoursesFound = null;
    target.progress = null;
  }
}
