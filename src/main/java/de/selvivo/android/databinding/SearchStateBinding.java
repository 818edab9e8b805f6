/*
 * Binds one included search_state view: bind casts the given root to LinearLayout and looks up its
 * message text view once, so a caller sets the note's text through message.
 */
package de.selvivo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of search_state (the empty or error note of a results page). */
public final class SearchStateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private SearchStateBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStateBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view passed in is not a LinearLayout.
    return new SearchStateBinding((LinearLayout) rootView, rootView.findViewById(R.id.message));
  }
}
