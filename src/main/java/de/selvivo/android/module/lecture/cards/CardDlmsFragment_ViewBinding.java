/*
 * Butter Knife binding that finds the view with id dlms_card in the inflated root and assigns it
 * to the fragment's cardView field. unbind clears the field again.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardDlmsFragment_ViewBinding implements Unbinder {
  private CardDlmsFragment target;

  public CardDlmsFragment_ViewBinding(CardDlmsFragment target, View source) {
    this.target = target;

    // Fails if the layout has no dlms_card view or that view is not an ExpandableCardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.dlms_card, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardDlmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
