/*
 * Holds the views of one assignments card, bound by ButterKnife from the card's item view. Every
 * field is @Nullable, so a view missing from the layout leaves its field null instead of failing
 * the bind, and callers must expect that.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

import javax.annotation.Nullable;

public class AssignmentsCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    @Nullable
    TextView headerTextView;

    /**
     * This id is taken from the SelvivoMed R class, not from the app's own R.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.items_recycler)
    @Nullable
    RecyclerView itemsRecycler;

    @BindView(R.id.image_arrow_down)
    @Nullable
    ImageView expandCollapseImageView;

    @BindView(R.id.expandable_text_view)
    @Nullable
    TextView expandableTextView;

    @BindView(R.id.expandable_area)
    @Nullable
    View expandableAreaView;

    public AssignmentsCardViewHolder(View itemView) {
        super(itemView);
        // Runs in the constructor so the fields are set before the adapter binds this holder.
        ButterKnife.bind(this, itemView);
    }
}
