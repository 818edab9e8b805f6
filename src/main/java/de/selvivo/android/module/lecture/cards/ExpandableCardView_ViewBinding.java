/*
 * Attaches ExpandableCardView to its child views. The header icon, title and subtitle, the
 * expandable content frame and the expand button are found under the source view and stored on the
 * card, and unbind nulls all five.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/** ButterKnife binder of ExpandableCardView: looks up its bound views in the source view (and wires its click handlers). */
public class ExpandableCardView_ViewBinding implements Unbinder {
  private ExpandableCardView target;

  /**
   * The card view serves as both target and source, so the ids are searched among the card's own
   * descendants.
   */
  public ExpandableCardView_ViewBinding(ExpandableCardView target) {
    this(target, target);
  }

  public ExpandableCardView_ViewBinding(final ExpandableCardView target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException at this point, naming
    // the field.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'headerImageView'", ImageView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_sub_title, "field 'subHeaderTextView'", TextView.class);
    target.expandableContent = Utils.findRequiredViewAsType(source, R.id.expandable_content, "field 'expandableContent'", FrameLayout.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExpandableCardView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
    target.headerTextView = null;
    target.subHeaderTextView = null;
    target.expandableContent = null;
    target.expandButton = null;
  }
}
