/*
 * Holds the views of one curriculum list row, bound by ButterKnife in the constructor, so the
 * adapter can set text, icons and progress directly through the public fields.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

/**
 * Holder for curriculum items.
 */

public class CurriculumViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView curriculumTitleTitleTextView;
    @BindView(R.id.subtitle)
    public TextView curriculumSubtitleTitleTextView;
    @BindView(R.id.svg_imageview)
    public ImageView svgImageview;
    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;
    @BindView(R.id.imageview)
    public ImageView iconImageView;
    /**
     * Package-private, unlike the others, so code outside this package cannot reach it.
     */
    @BindView(R.id.line_divider)
    View lineDivider;

    public CurriculumViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
