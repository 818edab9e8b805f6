/*
 * Looks up the three @BindView views in the inflated fragment layout and assigns them to the
 * fragment's fields. unbind nulls those fields again. The findRequired lookups fail with an
 * exception naming the field if a view id is missing from the layout.
 */
package de.selvivo.android.module.usercontents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BoughtCoursesFragment_ViewBinding implements Unbinder {
  private BoughtCoursesFragment target;

  public BoughtCoursesFragment_ViewBinding(BoughtCoursesFragment target, View source) {
    this.target = target;

    target.selectCourseTextView = Utils.findRequiredViewAsType(source, R.id.label_select_course_after_onbording, "field 'selectCourseTextView'", TextView.class);
    target.noContentsView = Utils.findRequiredView(source, R.id.view_empty_user_contents, "field 'noContentsView'");
    // grid_view is resolved from the SelvivoMed R class, as in the fragment's @BindView. The
    // other ids come from de.selvivo.android.R.
    target.coursesGridView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoughtCoursesFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCourseTextView = null;
    target.noContentsView = null;
    target.coursesGridView = null;
  }
}
