/*
 * Connects CardNotesFragment.cardView to the view with id cardview in the inflated layout. The
 * constructor throws if that view is missing or is not an ExpandableCardView.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardNotesFragment_ViewBinding implements Unbinder {
  private CardNotesFragment target;

  public CardNotesFragment_ViewBinding(CardNotesFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardNotesFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
