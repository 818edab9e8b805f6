/*
 * Wires the fragment's book page search image view to onBookClick when constructed, and unbind
 * removes that listener; no fragment fields are set.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NoScanResultsFragment_ViewBinding implements Unbinder {
    private NoScanResultsFragment target;

    /**
     * Kept only so unbind can detach the listener.
     */
    private View view7f09038b;

    public NoScanResultsFragment_ViewBinding(final NoScanResultsFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id, naming onBookClick in the error.
        View view = Utils.findRequiredView(source, R.id.open_book_page_search_image_view, "method 'onBookClick'");
        view7f09038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09038b.setOnClickListener(null);
        view7f09038b = null;
    }
}
