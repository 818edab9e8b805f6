/*
 * Finds the date, title and score text views of a QbankViewHolder in its source view and stores
 * them on the holder; unbind clears them and the target.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.SelvivoMed.R;

/**
 * Binds the views and clicks QbankViewHolder declares with ButterKnife annotations; unbind clears them.
 */
public class QbankViewHolder_ViewBinding implements Unbinder {
  private QbankViewHolder target;

  public QbankViewHolder_ViewBinding(final QbankViewHolder target, View source) {
    this.target = target;

    // The imported R here is the SelvivoMed one; title and score use de.selvivo.android.R by its
    // full name.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.title, "field 'titleTextView'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.score, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    QbankViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.titleTextView = null;
    target.score = null;
  }
}
