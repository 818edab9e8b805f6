/*
 * Connects the fragment's annotated view fields to views in its inflated layout and releases them
 * again. The constructor looks up each id in the given root view, casts it to the field's type and
 * assigns it. unbind sets every field back to null and drops the target, so the instance can
 * release views once. Lookup uses the required variants, so an absent view fails at bind time with
 * a message naming the field.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoResultFragment_ViewBinding implements Unbinder {
  private VideoResultFragment target;

  /**
   * source must be the inflated fragment layout; any missing id throws before the remaining fields
   * are assigned.
   */
  public VideoResultFragment_ViewBinding(VideoResultFragment target, View source) {
    this.target = target;

    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.lectureListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'lectureListRecycler'", RecyclerView.class);
    target.coursesFound = Utils.findRequiredViewAsType(source, R.id.label_course_found, "field 'coursesFound'", TextView.class);
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.cardViewCourses = Utils.findRequiredViewAsType(source, R.id.all_courses_view, "field 'cardViewCourses'", CardView.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
    target.showMoreCourses = Utils.findRequiredViewAsType(source, R.id.action_show_courses, "field 'showMoreCourses'", Button.class);
    target.noCoursesFound = Utils.findRequiredViewAsType(source, R.id.no_courses, "field 'noCoursesFound'", TextView.class);
    // The progress view comes from another module's resource class and stays a plain View, so no
    // cast is made.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
  }

  /**
   * A second call throws because target is already null; after unbinding, the fragment's view
   * fields are null.
   */
  @Override
  public void unbind() {
    VideoResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
