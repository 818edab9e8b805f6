/*
 * Gives typed access to the search screen's views: the LinearLayout root, its toolbar, tab layout
 * and ViewPager2. The layout is inflated and optionally attached to a parent, then bind looks up
 * each child by id once and keeps the references in final fields. Callers then use these fields
 * without any further lookups.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.selvivo.android.R;

/** View binding of activity_search. */
public final class ActivitySearchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // while this method decides whether to add the view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; the children are
    // found by the ids toolbar, tab_layout and view_pager.
    return new ActivitySearchBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.view_pager));
  }
}
