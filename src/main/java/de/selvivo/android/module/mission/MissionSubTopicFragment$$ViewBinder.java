/*
 * Butter Knife view binder for MissionSubTopicFragment: bind looks up list_view and
 * onbording_textview under the given source and stores them in the fragment's fields, and unbind
 * sets both fields back to null.
 */
package de.selvivo.android.module.mission;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import de.selvivo.android.R;

public class MissionSubTopicFragment$$ViewBinder<T extends de.selvivo.android.module.mission.MissionSubTopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'expandableListView'");
    // Cast to ExpandableListView to match the field's type.
    target.expandableListView = finder.castView(view, R.id.list_view, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.onbording_textview, "field 'onbordingTextView'");
    // No cast is needed because this field is a plain View.
    target.onbordingTextView = view;
  }

  @Override
  public void unbind(T target) {
    target.expandableListView = null;
    target.onbordingTextView = null;
  }
}
