package de.selvivo.android.module.bookmarks.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** A bookmark list row: its title and, when choosing lists for an item, the selection box. */
public class BookmarkViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;
    public final ImageView selected;

    public BookmarkViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.title_text_view);
        selected = itemView.findViewById(R.id.view_selectable);
    }
}
