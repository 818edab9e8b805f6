/*
 * Connects the views of an AssignmentsFragment layout to the fragment's fields and routes two
 * click targets to its handler methods, following ButterKnife's Unbinder contract. The constructor
 * finds each view in the source root, fills the fragment's fields and attaches click listeners.
 * unbind later clears those same fields and detaches the listeners. One binding may be unbound
 * once; a second unbind fails.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class AssignmentsFragment_ViewBinding implements Unbinder {
  private AssignmentsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after that
   * field is cleared.
   */
  private View videoLibraryButtonView;

  private View noInternetConnectionClickView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id used here.
   */
  public AssignmentsFragment_ViewBinding(final AssignmentsFragment target, View source) {
    this.target = target;

    View view;
    target.assignmentsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'assignmentsRecycler'", RecyclerView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.chapter_divider, "field 'dividerView'");
    target.progressBarView = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBarView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.video_library_button, "field 'noContentButton' and method 'onVideoLibraryClick'");
    target.noContentButton = Utils.castView(view, R.id.video_library_button, "field 'noContentButton'", Button.class);
    videoLibraryButtonView = view;
    // Rapid repeat taps are suppressed, so onVideoLibraryClick does not run several times in a row
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoLibraryClick();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is bound as a plain View, so any widget type can carry this id, and tapping it
    // calls onNoInternetConnectionViewClick.
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssignmentsFragment target = this.target;
    // The null target marks an earlier unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentsRecycler = null;
    target.headerSubtitle = null;
    target.dividerView = null;
    target.progressBarView = null;
    target.nestedScrollView = null;
    target.noContentButton = null;
    target.emptyView = null;
    target.contentContainer = null;
    target.toolbar = null;
    target.noInternetConnectionView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click callbacks.
    videoLibraryButtonView.setOnClickListener(null);
    videoLibraryButtonView = null;
    noInternetConnectionClickView.setOnClickListener(null);
    noInternetConnectionClickView = null;
  }
}
