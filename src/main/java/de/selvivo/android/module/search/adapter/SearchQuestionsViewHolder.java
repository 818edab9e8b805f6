/*
 * Holds the five views of one question row, which ButterKnife fills from the row layout's ids when
 * the holder is built.
 */
package de.selvivo.android.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

/**
 * View holder for Lecture quiz list
 */
public class SearchQuestionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title) TextView headline;
    @BindView(R.id.icon_question_status) ImageView imageView;
    @BindView(R.id.start) View startLineView;
    @BindView(R.id.end) View endLineView;
    @BindView(R.id.index) TextView index;

    public SearchQuestionsViewHolder(View itemView) {
        super(itemView);

        // Binding runs in the constructor so the adapter can use the fields as soon as the holder
        // exists. A missing id throws here.
        ButterKnife.bind(this, itemView);

    }
}
