/*
 * Finds five views in LearnCourseFragment's layout by id and stores them in the fragment's fields,
 * and clears those fields on unbind. Binding happens once, in the constructor. The target field
 * also records whether unbind has already run.
 */
package de.selvivo.android.module.course;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LearnCourseFragment_ViewBinding implements Unbinder {
  private LearnCourseFragment target;

  public LearnCourseFragment_ViewBinding(LearnCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.learnProgressPercentages = Utils.findRequiredViewAsType(source, R.id.learn_progress_percentage, "field 'learnProgressPercentages'", TextView.class);
    target.learnProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_learn_progressbar, "field 'learnProgressBar'", ProgressBar.class);
    // The list is looked up by the platform id android.R.id.list, not by an app resource id.
    target.coursesListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coursesListView'", ExpandableListView.class);
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    LearnCourseFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves the fragment holding no references to these views after
    // unbind.
    target.learnProgressPercentages = null;
    target.learnProgressBar = null;
    target.coursesListView = null;
    target.courseTitleView = null;
    target.ctaButton = null;
  }
}
