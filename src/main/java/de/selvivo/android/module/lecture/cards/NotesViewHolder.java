/*
 * Holds one note row's views, looked up once when the holder is created so that RecyclerView can
 * rebind the reused row without searching the view tree again.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** A note on the lecture's notes card: text (collapsed and full), read more, time, date, menu. */
public class NotesViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleTextView;
    public final TextView expandedTextView;
    public final TextView actionReadFullDescriptionTextView;
    public final TextView createdAtTextView;
    public final TextView timeTextView;
    public final View divider;
    public final ImageView overflowButton;

    public NotesViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the row layout; the final field then
        // stays null and fails only when it is used.
        titleTextView = itemView.findViewById(R.id.card_main_inner_simple_title);
        expandedTextView = itemView.findViewById(R.id.expanded_text);
        actionReadFullDescriptionTextView = itemView.findViewById(R.id.action_read_full_description);
        createdAtTextView = itemView.findViewById(R.id.created_at);
        timeTextView = itemView.findViewById(R.id.time);
        divider = itemView.findViewById(R.id.divider);
        overflowButton = itemView.findViewById(R.id.card_header_button_overflow);
    }
}
