/*
 * Looks up a question row's five child views once, when the holder is created, so each rebind
 * reads these public fields instead of searching the view tree. An id absent from the row layout
 * leaves its field null.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** A row of the lecture's question list: number, question, answer state and the timeline lines. */
public class QuizQuestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView index;
    public final TextView headline;
    public final ImageView imageView;
    public final View startLineView;
    public final View endLineView;

    public QuizQuestionViewHolder(View itemView) {
        super(itemView);
        index = itemView.findViewById(R.id.index);
        headline = itemView.findViewById(R.id.headline);
        imageView = itemView.findViewById(R.id.image);
        startLineView = itemView.findViewById(R.id.start_line);
        endLineView = itemView.findViewById(R.id.end_line);
    }
}
