/*
 * Connects HomeContentFragment's @BindView fields and its @OnClick method to views in its layout.
 * The constructor looks the views up inside the given root view and attaches the retry click;
 * unbind releases them. ButterKnife.bind in onCreateView creates this binding by class name.
 */
package de.selvivo.android.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener.
   */
  private View view2131297127;

  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or has the wrong type.
    target.homeContentRecycler = Utils.findRequiredViewAsType(source, R.id.home_content_recycler, "field 'homeContentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    view2131297127 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the overlay starts one refresh, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentRecycler = null;
    target.noInternetConnectionView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
