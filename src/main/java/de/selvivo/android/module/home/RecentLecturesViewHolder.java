package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** The views of one row, looked up once when the holder is made. */
public class RecentLecturesViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;
    public final TextView durationTextView;
    public final ImageView lectureImageView;
    public final ProgressBar linearProgressBar;

    public RecentLecturesViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.title_text_view);
        durationTextView = itemView.findViewById(R.id.duration_text_view);
        lectureImageView = itemView.findViewById(R.id.lecture_image_view);
        linearProgressBar = itemView.findViewById(R.id.linear_progress_bar);
    }
}
