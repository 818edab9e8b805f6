package de.selvivo.android.module.authentication;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the login web view and the progress view of an SSOLoginActivity. unbind() may run only
 * once.
 */
public class SSOLoginActivity_ViewBinding implements Unbinder {
  private SSOLoginActivity target;

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target, View source) {
    this.target = target;

    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.webview_login, "field 'loginWebView'", WebView.class);
    target.progressLogin = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'progressLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SSOLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWebView = null;
    target.progressLogin = null;
  }
}
