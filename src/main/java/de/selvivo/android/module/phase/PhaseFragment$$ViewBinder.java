/*
 * Butter Knife binder that sets PhaseFragment.coursesGridView from the inflated layout when the
 * fragment is bound, and clears it again on unbind.
 */
package de.selvivo.android.module.phase;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import de.selvivo.android.R;

public class PhaseFragment$$ViewBinder<T extends de.selvivo.android.module.phase.PhaseFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, so both layouts the fragment can inflate
        // must contain courses_list_view.
        view = finder.findRequiredView(source, R.id.courses_list_view, "field 'coursesGridView'");
        target.coursesGridView = finder.castView(view, R.id.courses_list_view, "field 'coursesGridView'");
    }

    @Override
    public void unbind(T target) {
        target.coursesGridView = null;
    }
}
