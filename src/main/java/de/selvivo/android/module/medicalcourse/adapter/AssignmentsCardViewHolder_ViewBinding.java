/*
 * Performs the view lookups behind ButterKnife.bind for AssignmentsCardViewHolder, writing each
 * found view into the holder's fields, and clears them again on unbind. Every lookup is optional,
 * so an absent view leaves its field null.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AssignmentsCardViewHolder_ViewBinding implements Unbinder {
  private AssignmentsCardViewHolder target;

  public AssignmentsCardViewHolder_ViewBinding(AssignmentsCardViewHolder target, View source) {
    this.target = target;

    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'headerTextView'", TextView.class);
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.SelvivoMed.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.expandCollapseImageView = Utils.findOptionalViewAsType(source, R.id.image_arrow_down, "field 'expandCollapseImageView'", ImageView.class);
    target.expandableTextView = Utils.findOptionalViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", TextView.class);
    // A plain findViewById, which yields null when the id is absent; no typed lookup is needed
    // because the field is a plain View.
    target.expandableAreaView = source.findViewById(R.id.expandable_area);
  }

  @Override
  public void unbind() {
    AssignmentsCardViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.itemsRecycler = null;
    target.expandCollapseImageView = null;
    target.expandableTextView = null;
    target.expandableAreaView = null;
  }
}
