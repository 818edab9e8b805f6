/*
 * Binds the row views of a CurriculumViewHolder and clears them again on unbind. The title and
 * icon lookups are required and throw if the layout lacks them. Subtitle, progress bar and SVG
 * image are optional and stay null when absent.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumViewHolder_ViewBinding implements Unbinder {
  private CurriculumViewHolder target;

  public CurriculumViewHolder_ViewBinding(CurriculumViewHolder target, View source) {
    this.target = target;

    target.curriculumTitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'curriculumTitleTitleTextView'", TextView.class);
    target.curriculumSubtitleTitleTextView = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'curriculumSubtitleTitleTextView'", TextView.class);
    target.linearProgressBar = Utils.findOptionalViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'iconImageView'", ImageView.class);
    target.svgImageview = Utils.findOptionalViewAsType(source, R.id.svg_imageview, "field 'svgImageview'", ImageView.class);
    // A plain findViewById lookup, so a missing divider leaves the field null with no type check.
    target.lineDivider = source.findViewById(R.id.line_divider);
  }

  @Override
  public void unbind() {
    CurriculumViewHolder target = this.target;
    // A second unbind fails, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumTitleTitleTextView = null;
    target.curriculumSubtitleTitleTextView = null;
    target.linearProgressBar = null;
    target.iconImageView = null;
    target.svgImageview = null;
    target.lineDivider = null;
  }
}
