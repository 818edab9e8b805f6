/*
 * Looks up the five row views of a SearchQuestionsViewHolder by id and fails at once if one is
 * missing or of the wrong class. unbind sets them back to null.
 */
package de.selvivo.android.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SearchQuestionsViewHolder_ViewBinding implements Unbinder {
  private SearchQuestionsViewHolder target;

  public SearchQuestionsViewHolder_ViewBinding(SearchQuestionsViewHolder target, View source) {
    this.target = target;

    target.headline = Utils.findRequiredViewAsType(source, R.id.title, "field 'headline'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_question_status, "field 'imageView'", ImageView.class);
    // The two connector lines are looked up as plain View, so any view class with the ids start
    // and end is accepted.
    target.startLineView = Utils.findRequiredView(source, R.id.start, "field 'startLineView'");
    target.endLineView = Utils.findRequiredView(source, R.id.end, "field 'endLineView'");
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchQuestionsViewHolder target = this.target;
    // A second unbind throws because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headline = null;
    target.imageView = null;
    target.startLineView = null;
    target.endLineView = null;
    target.index = null;
  }
}
