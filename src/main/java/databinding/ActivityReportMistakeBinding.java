/*
 * Binds the report-a-mistake screen. inflate creates the layout, adds it to parent only when
 * asked, and passes its root to bind. bind verifies five ids, then looks them up again for the
 * back button, content, message input, report type group and submit button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/activity_report_mistake.xml (the report-a-mistake screen). */
public final class ActivityReportMistakeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button backButton;

  public final LinearLayout content;

  public final EditText messageInput;

  public final RadioGroup reportTypesGroup;

  public final Button submitButton;

  private ActivityReportMistakeBinding(LinearLayout rootView, Button backButton, LinearLayout content,
      EditText messageInput, RadioGroup reportTypesGroup, Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.messageInput = messageInput;
    this.reportTypesGroup = reportTypesGroup;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportMistakeBinding inflate(LayoutInflater inflater) {
    // No parent means no container layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  public static ActivityReportMistakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the optional addView below attaches the view. As a
    // result, the layout's root is the value given to bind.
    View root = inflater.inflate(R.layout.activity_report_mistake, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReportMistakeBinding bind(View rootView) {
    // A missing view stops binding with a NullPointerException naming the first absent id in this
    // list.
    int[] ids = {R.id.back_button, R.id.content, R.id.message_input, R.id.report_types_group, R.id.submit_button};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view in activity_report_mistake: "
            + rootView.getResources().getResourceName(id));
      }
    }
    // Casting the root to LinearLayout and each view to its parameter type throws
    // ClassCastException if the layout uses other classes.
    return new ActivityReportMistakeBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.content), rootView.findViewById(R.id.message_input),
        rootView.findViewById(R.id.report_types_group), rootView.findViewById(R.id.submit_button));
  }
}
