/*
 * Connects two views of a BookmatcherFragment layout to its click handlers and releases them
 * again. The constructor looks up the scan and book views, both of which must exist, and routes
 * their debounced clicks to onScanClick and onBookEntryClick. unbind detaches the listeners and
 * drops all references.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BookmatcherFragment_ViewBinding implements Unbinder {
  private BookmatcherFragment target;

  private View scanActionView;

  private View bookActionView;

  public BookmatcherFragment_ViewBinding(final BookmatcherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.scan_action, "method 'onScanClick'");
    scanActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_action, "method 'onBookEntryClick'");
    bookActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookEntryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    scanActionView.setOnClickListener(null);
    scanActionView = null;
    bookActionView.setOnClickListener(null);
    bookActionView = null;
  }
}
