package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** The views of one row, looked up once when the holder is made. */
public class CurriculumViewHolder extends RecyclerView.ViewHolder {

    public final TextView curriculumTitleTextView;

    public CurriculumViewHolder(View itemView) {
        super(itemView);
        curriculumTitleTextView = itemView.findViewById(R.id.curriculum_title_text_view);
    }
}
