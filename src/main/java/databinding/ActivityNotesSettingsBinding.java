/*
 * Binds the notes settings screen. Both inflate overloads create the layout, add it to a parent
 * only when asked, and pass its root to bind. bind requires content, switch_notes and toolbar, and
 * casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/activity_notes_settings.xml (the notes on/off screen). */
public final class ActivityNotesSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  public final SwitchCompat switchNotes;

  public final Toolbar toolbar;

  private ActivityNotesSettingsBinding(LinearLayout rootView, LinearLayout content, SwitchCompat switchNotes,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.switchNotes = switchNotes;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotesSettingsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityNotesSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own root. Inflating with true would return parent instead, which bind would then try to cast
    // and search.
    View root = inflater.inflate(R.layout.activity_notes_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotesSettingsBinding bind(View rootView) {
    LinearLayout content = rootView.findViewById(R.id.content);
    SwitchCompat switchNotes = rootView.findViewById(R.id.switch_notes);
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (content == null || switchNotes == null || toolbar == null) {
      throw new NullPointerException("Missing required view in activity_notes_settings: " + rootView.getResources().getResourceName(
          content == null ? R.id.content : switchNotes == null ? R.id.switch_notes : R.id.toolbar));
    }
    return new ActivityNotesSettingsBinding((LinearLayout) rootView, content, switchNotes, toolbar);
  }
}
