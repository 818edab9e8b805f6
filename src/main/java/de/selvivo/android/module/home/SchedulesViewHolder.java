package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** The views of one row, looked up once when the holder is made. */
public class SchedulesViewHolder extends RecyclerView.ViewHolder {

    public final TextView scheduleTitleTitleTextView;
    public final ImageView iconImageView;

    public SchedulesViewHolder(View itemView) {
        super(itemView);
        scheduleTitleTitleTextView = itemView.findViewById(R.id.schedule_title_title_text_view);
        iconImageView = itemView.findViewById(R.id.icon_image_view);
    }
}
