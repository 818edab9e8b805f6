package de.selvivo.android.module.structure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * A row of the catalog/category pickers: title, back arrow (parent level), arrow to a next level,
 * the selection mark and a divider. isAnimationLoaded keeps a row from sliding in twice.
 */
public class TextViewViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleTextView;
    public final ImageView backArrowImageView;
    public final ImageView hasNextLevelArrowView;
    public final ImageView selectView;
    public final View dividerView;
    public boolean isAnimationLoaded;

    public TextViewViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.title);
        backArrowImageView = itemView.findViewById(R.id.back_arrow);
        hasNextLevelArrowView = itemView.findViewById(R.id.has_next_level_arrow);
        selectView = itemView.findViewById(R.id.select_view);
        dividerView = itemView.findViewById(R.id.divider);
    }
}
