/*
 * Binds and releases the single view field of CourseFragment. The constructor looks up the
 * recycler in the source view and assigns it to the fragment, and unbind sets that field back to
 * null. The binder holds its target only until unbind. Because unbind nulls the target first, a
 * second call finds nothing and throws instead of touching the fragment again.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.LoadMoreCoursesEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import io.realm.Realm;
import io.realm.RealmResults;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** ButterKnife binder of CourseFragment: looks up its bound views in the source view (and wires its click handlers). */
public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from the source view or
    // the view is not a RecyclerView; the quoted field name is used in that exception's message.
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored, so each binder can release its
    // fragment exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field is cleared, so the binder no longer keeps the
    // fragment reachable.
    this.target = null;

    target.courseListRecycler = null;
  }
}
