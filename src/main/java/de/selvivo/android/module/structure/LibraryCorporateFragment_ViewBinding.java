/*
 * Connects the fragment's annotated view fields to views in an inflated layout and wires its two
 * click handlers. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. It keeps the two clickable views in view7f090561 and view7f09013b so that unbind can
 * detach their listeners. unbind clears the fragment's view fields and the listeners, and may run
 * only once.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LibraryCorporateFragment_ViewBinding implements Unbinder {
  private LibraryCorporateFragment target;

  private View view7f090561;

  private View view7f09013b;

  public LibraryCorporateFragment_ViewBinding(final LibraryCorporateFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    view7f090561 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the offline
    // view calls onRetryClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleCategoryTextView = Utils.findRequiredViewAsType(source, R.id.title_category, "field 'titleCategoryTextView'", TextView.class);
    target.subtitleCategoryTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_category, "field 'subtitleCategoryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.catalog_picker, "field 'catalogPicker' and method 'onCatalogPickerClick'");
    // The button is first found as a plain view and then cast, so the same reference serves both
    // the field and the click listener.
    target.catalogPicker = Utils.castView(view, R.id.catalog_picker, "field 'catalogPicker'", Button.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogPickerClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryCorporateFragment target = this.target;
    // A second call throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noConnectionView = null;
    target.toolbar = null;
    target.titleCategoryTextView = null;
    target.subtitleCategoryTextView = null;
    target.catalogPicker = null;

    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
