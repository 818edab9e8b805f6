/*
 * Binds the fragment's cardView from the inflated root and clears it on unbind, which throws if
 * called a second time.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LearningObjectivesFragment_ViewBinding implements Unbinder {
    private LearningObjectivesFragment target;

    public LearningObjectivesFragment_ViewBinding(LearningObjectivesFragment target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view that is not an ExpandableCardView throws at
        // bind time instead of leaving the field null.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.learning_objectives_card, "field 'cardView'", ExpandableCardView.class);
    }

    @Override
    public void unbind() {
        LearningObjectivesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
    }
}
