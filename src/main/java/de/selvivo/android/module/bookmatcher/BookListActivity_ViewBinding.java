/*
 * Binds BookListActivity's recycler and offline panel by id, wires the panel's click to onRefresh,
 * and undoes all of this in unbind. The one-argument constructor searches the whole window's decor
 * view, so it only works after setContentView has installed the layout. The panel view is kept in
 * view2131297127 so that unbind can clear its listener. unbind may run only once; a second call
 * throws.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View view2131297127;

  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    target.bookRecycler = Utils.findRequiredViewAsType(source, R.id.book_recycler, "field 'bookRecycler'", RecyclerView.class);
    // findRequiredView throws if the id is not found, and its message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noConnectionView' and method 'onRefresh'");
    target.noConnectionView = Utils.castView(view, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noConnectionView'", LinearLayout.class);
    view2131297127 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so quick repeated taps do not start several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookRecycler = null;
    target.noConnectionView = null;

    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
