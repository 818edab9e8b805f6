/*
 * Finds the progress view and the toolbar in the inflated root and assigns them to the fragment's
 * fields. Unbinding clears both fields and drops the reference to the fragment.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class QbankFragment_ViewBinding implements Unbinder {
  private QbankFragment target;

  public QbankFragment_ViewBinding(QbankFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // The toolbar lookup also checks that the view is a Toolbar; both lookups are required, so a
    // missing id fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.toolbar_qbank, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QbankFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.toolbar = null;
  }
}
