/*
 * Looks up three views of QbankCurriculumPickerFragment in the given source view when constructed
 * and stores them in the fragment's fields; unbind nulls those fields and the stored target.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the views and clicks QbankCurriculumPickerFragment declares with ButterKnife annotations; unbind clears them.
 */
public class QbankCurriculumPickerFragment_ViewBinding implements Unbinder {
  private QbankCurriculumPickerFragment target;

  public QbankCurriculumPickerFragment_ViewBinding(final QbankCurriculumPickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.curriculumRecyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'curriculumRecyclerView'", RecyclerView.class);
    // This id comes from the SelvivoMed R class, while the other two come from
    // de.selvivo.android.R.
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QbankCurriculumPickerFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumRecyclerView = null;
    target.noInternetConnectionView = null;
    target.titleTextView = null;
  }
}
