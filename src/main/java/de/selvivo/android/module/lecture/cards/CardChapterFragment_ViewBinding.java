/*
 * Butter Knife binding that finds the view with id cardview in the inflated root and assigns it to
 * the fragment's cardView field. unbind clears the field again.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardChapterFragment_ViewBinding implements Unbinder {
  private CardChapterFragment target;

  public CardChapterFragment_ViewBinding(CardChapterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks that id or the view is not an
    // ExpandableCardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardChapterFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
