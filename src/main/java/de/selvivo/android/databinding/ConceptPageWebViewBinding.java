/*
 * Holds the concept page's FrameLayout root, its WebView and a nested binding for the included
 * no-connection view. bind finds the web view and the included layout by id and wraps the included
 * layout in NoConnectionBinding. That nested binding exposes only the included layout's root, so
 * callers reach the note through noConnection.getRoot().
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of concept_page_web_view: the article's web view and the no-connection note. */
public final class ConceptPageWebViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  @NonNull
  public final NoConnectionBinding noConnection;

  private ConceptPageWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webview,
      @NonNull NoConnectionBinding noConnection) {
    this.rootView = rootView;
    this.webview = webview;
    this.noConnection = noConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConceptPageWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; whether the view is added is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.concept_page_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConceptPageWebViewBinding bind(@NonNull View rootView) {
    // The view with id no_connection must be a LinearLayout, because the generic findViewById
    // result is passed where NoConnectionBinding expects one; any other type fails with
    // ClassCastException.
    return new ConceptPageWebViewBinding((FrameLayout) rootView, rootView.findViewById(R.id.webview),
        new NoConnectionBinding(rootView.findViewById(R.id.no_connection)));
  }

  /** The included no-connection note. */
  public static final class NoConnectionBinding implements ViewBinding {
    /**
     * Root of the included layout; no child references are kept.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Package-private, so only bindings in this package create it.
     */
    NoConnectionBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }
}
