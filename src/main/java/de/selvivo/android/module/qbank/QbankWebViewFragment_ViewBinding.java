/*
 * ButterKnife binding that looks up the fragment's web view and offline view in the inflated
 * layout and assigns them; the findRequired calls throw if a view id is missing. unbind clears
 * both fields and throws when called a second time.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankWebViewFragment_ViewBinding implements Unbinder {
  private QbankWebViewFragment target;

  public QbankWebViewFragment_ViewBinding(QbankWebViewFragment target, View source) {
    this.target = target;

    target.qbankWebview = Utils.findRequiredViewAsType(source, R.id.qbank_webview, "field 'qbankWebview'", WebView.class);
    // The offline view id comes from the SelvivoMed R class, matching the fragment's own
    // annotation.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
  }

  @Override
  public void unbind() {
    QbankWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbankWebview = null;
    target.noInternetConnectionView = null;
  }
}
