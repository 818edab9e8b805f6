/*
 * Wires the views of a question bank home card into the fields of a QbankHomeCardViewHolder and
 * clears them again. The constructor looks up each view by id inside the given root and assigns
 * it. Every lookup is optional, so a layout that lacks one of these ids leaves that field null
 * instead of failing.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankHomeCardViewHolder_ViewBinding implements Unbinder {
  private QbankHomeCardViewHolder target;

  public QbankHomeCardViewHolder_ViewBinding(QbankHomeCardViewHolder target, View source) {
    this.target = target;

    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.headerSubtitleView = Utils.findOptionalViewAsType(source, R.id.header_subtitle, "field 'headerSubtitleView'", TextView.class);
    target.actionButton = Utils.findOptionalViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.SelvivoMed.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.headerIconView = Utils.findOptionalViewAsType(source, R.id.header_icon, "field 'headerIconView'", ImageView.class);
    target.dropDownMenu = Utils.findOptionalViewAsType(source, R.id.filled_exposed_dropdown, "field 'dropDownMenu'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    QbankHomeCardViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call fails here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.headerSubtitleView = null;
    target.actionButton = null;
    target.itemsRecycler = null;
    target.headerIconView = null;
    target.dropDownMenu = null;
  }
}
