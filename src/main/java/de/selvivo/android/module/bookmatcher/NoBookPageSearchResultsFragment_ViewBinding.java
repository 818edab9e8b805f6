/*
 * Wires the fragment's scan image view to onScanClick when constructed, and unbind detaches that
 * listener again; no view fields of the fragment are set.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NoBookPageSearchResultsFragment_ViewBinding implements Unbinder {
    private NoBookPageSearchResultsFragment target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View view7f09038d;

    public NoBookPageSearchResultsFragment_ViewBinding(final NoBookPageSearchResultsFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id, naming onScanClick in the error.
        View view = Utils.findRequiredView(source, R.id.open_scan_search_image_view, "method 'onScanClick'");
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
    }
}
