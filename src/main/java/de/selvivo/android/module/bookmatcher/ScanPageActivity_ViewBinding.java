/*
 * Looks up four views by id in the activity's view tree and stores them in its view fields, then
 * clears those fields again on unbind. Each lookup is required, so a missing view or one of the
 * wrong type fails with the quoted field name in the message.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ScanPageActivity_ViewBinding implements Unbinder {
  private ScanPageActivity target;

  /**
   * Uses the window's decor view as the root to search from.
   */
  public ScanPageActivity_ViewBinding(ScanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPageActivity_ViewBinding(ScanPageActivity target, View source) {
    this.target = target;

    target.photoResultImageView = Utils.findRequiredViewAsType(source, R.id.photo_result_image_view, "field 'photoResultImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text_view, "field 'progressTextView'", TextView.class);
    target.canvasView = Utils.findRequiredViewAsType(source, R.id.scanned_words_surface_view, "field 'canvasView'", ScannedTextMarkupCanvasView.class);
  }

  /**
   * A second unbind throws, because the target reference is cleared on the first call.
   */
  @Override
  public void unbind() {
    ScanPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoResultImageView = null;
    target.progressBar = null;
    target.progressTextView = null;
    target.canvasView = null;
  }
}
