/*
 * Finds the fragment's seven bound views in the inflated layout and stores them in its fields.
 * unbind later nulls those fields. An instance is created when onCreateView calls
 * ButterKnife.bind.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class MedicineOnbordingFragment_ViewBinding implements Unbinder {
  private MedicineOnbordingFragment target;

  public MedicineOnbordingFragment_ViewBinding(MedicineOnbordingFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from the layout or the view has another type. The quoted field
    // name is used in that error.
    target.headingText = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.heading_text, "field 'headingText'", TextView.class);
    target.titleTopics = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.title_topics, "field 'titleTopics'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.action_cta, "field 'actionButton'", Button.class);
    // These ids come from the imported SelvivoMed R class and the facebook R class, matching the
    // qualifiers on the fields.
    target.topicsGridView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicsGridView'", RecyclerView.class);
    // Kept as a plain View, so no type check is made.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.progressBar = Utils.findRequiredView(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    MedicineOnbordingFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingText = null;
    target.titleTopics = null;
    target.subtitle = null;
    target.actionButton = null;
    target.topicsGridView = null;
    target.noInternetConnectionView = null;
    target.progressBar = null;
  }
}
