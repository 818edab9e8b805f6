/*
 * Lists a lecture's chapters in a RecyclerView card with two display modes held in the expanded
 * flag. selectedPosition marks the current chapter: it is the highlighted row, and it is what the
 * single collapsed row shows. setSelectedPosition, expand and collapse each change state and
 * redraw all rows. Clicks go to the optional listener with the row position, or -1 when collapsed.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;

/**
 * The chapters card of a lecture: start time and title of each chapter, the playing one marked.
 * Collapsed, the card shows only the selected chapter; expanded, all of them.
 */
public class ChapterCardViewAdapter extends RecyclerView.Adapter<ChapterCardViewAdapter.ChapterViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<Chapter> chapters;
    private OnItemClickListener listener;
    /**
     * Index into chapters, 0 until set; it must stay a valid index, since collapsed binding reads
     * chapters.get(selectedPosition) without a check.
     */
    private int selectedPosition;
    private boolean expanded;

    public ChapterCardViewAdapter(Context context, List<Chapter> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because the old and new highlighted rows, or the collapsed row's
        // content, both change.
        notifyDataSetChanged();
    }

    public Chapter getItem(int position) {
        return chapters.get(position);
    }

    public void expand() {
        expanded = true;
        notifyDataSetChanged();
    }

    public void collapse() {
        expanded = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, even when collapsed.
        if (chapters == null || chapters.isEmpty()) {
            return 0;
        }
        return expanded ? chapters.size() : 1;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // Collapsed, row 0 maps to the selected chapter. With 5 chapters and selectedPosition 2,
        // the card has one row showing chapter 2 in the highlight color; expanded, it has 5 rows
        // and row 2 is highlighted.
        int index = expanded ? position : selectedPosition;
        Chapter chapter = chapters.get(index);
        holder.timeTextView.setText(SecondsUtils.convertSecondsToHMmSs(chapter.getTime()));
        holder.titleTextView.setText(chapter.getTitle());
        holder.titleTextView.setTextColor(ContextCompat.getColor(context,
                index == selectedPosition ? R.color.application : R.color.raccoon_900));
        // With no listener set, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Collapsed, the single row stands for the selected chapter.
                listener.onItemClick(v, expanded ? holder.getAdapterPosition() : -1);
            }
        });
    }

    static class ChapterViewHolder extends RecyclerView.ViewHolder {
        final TextView timeTextView;
        final TextView titleTextView;

        ChapterViewHolder(View view) {
            super(view);
            timeTextView = view.findViewById(R.id.time);
            titleTextView = view.findViewById(R.id.title);
        }
    }
}
