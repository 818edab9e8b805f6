/*
 * Looks up the course title text, the tab host and the pager by id in the inflated view, casts
 * each and stores it in the fragment; unbind clears the same three fields.
 */
package de.selvivo.android.module.medicalcourse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.selvivo.android.R;

public class MedialCourseTrinityFragment$$ViewBinder<T extends MedialCourseTrinityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails binding with the quoted
   * field name instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'courseTitleView'");
    target.courseTitleView = finder.castView(view, R.id.title, "field 'courseTitleView'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHostView'");
    target.tabHostView = finder.castView(view, android.R.id.tabhost, "field 'tabHostView'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_tabs, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.courseTitleView = null;
    target.tabHostView = null;
    target.pager = null;
  }
}
