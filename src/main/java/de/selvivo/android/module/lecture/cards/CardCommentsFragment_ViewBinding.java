package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds cardView to R.id.comments_card. Binding fails when no view with that id and type exists.
 */
public class CardCommentsFragment_ViewBinding implements Unbinder {
  private CardCommentsFragment target;

  public CardCommentsFragment_ViewBinding(CardCommentsFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.comments_card, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardCommentsFragment target = this.target;
    // unbind may be called only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
