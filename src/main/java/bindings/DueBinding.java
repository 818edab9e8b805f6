/*
 * Binds the views of the due-today card. inflate creates the layout without attaching it to parent
 * and hands the root to bind. bind first checks that every id in its list exists, then looks each
 * one up a second time to fill Content. Content's fields map one to one onto those ids, except
 * content, which is not kept.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/due.xml (the spaced-repetition due-today card). */
public final class DueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Content content;

  private DueBinding(LinearLayout rootView, Content content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DueBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.due, parent, false));
  }

  public static DueBinding bind(View rootView) {
    // When several views are missing, the exception names the first absent id in this array's
    // order.
    int[] ids = {R.id.content, R.id.icon, R.id.title, R.id.subtitle, R.id.divider, R.id.total_text, R.id.overdue_text,
        R.id.today_text, R.id.later_text, R.id.action_button};
    for (int id : ids) {
      // Fails before any Content is built, so a binding returned by bind holds no null view.
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view in due: " + rootView.getResources().getResourceName(id));
      }
    }
    // Each view found here is assigned by parameter type. A view with the right id but another
    // class, such as a TextView under action_button, throws ClassCastException.
    return new DueBinding((LinearLayout) rootView, new Content(rootView.findViewById(R.id.icon),
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.total_text), rootView.findViewById(R.id.overdue_text),
        rootView.findViewById(R.id.today_text), rootView.findViewById(R.id.later_text),
        rootView.findViewById(R.id.action_button)));
  }

  /** The card's content: title, the due counts and the start button. */
  public static final class Content {
    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final View divider;

    public final TextView totalText;

    public final TextView overdueText;

    public final TextView todayText;

    public final TextView laterText;

    public final Button actionButton;

    Content(ImageView icon, TextView title, TextView subtitle, View divider, TextView totalText, TextView overdueText,
        TextView todayText, TextView laterText, Button actionButton) {
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.divider = divider;
      this.totalText = totalText;
      this.overdueText = overdueText;
      this.todayText = todayText;
      this.laterText = laterText;
      this.actionButton = actionButton;
    }
  }
}
