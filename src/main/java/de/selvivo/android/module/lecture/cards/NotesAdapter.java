/*
 * Shows a list of notes in a RecyclerView. Each row has the note text, an optional full-text
 * section, a creation date, an optional position time and an overflow menu for editing or
 * deleting. A row's expansion is saved on the note inside a Realm transaction and read back on
 * every bind, so the state follows the note rather than a recycled row. Edit and delete choices go
 * to the listener given at construction, and setNotesList swaps the whole list and redraws.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Note;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder>
{
    public interface OnItemClickListener
    {
        void onEdit(Note note);
        void onDelete(Note note);
    }

    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    private List<Note> notesList = null;
    private Context context;
    private OnItemClickListener listener;
    
    public NotesAdapter(Context context, List<Note> notesList, OnItemClickListener listener)
    {
        this.context = context;
        this.notesList = notesList;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount()
    {
        return notesList != null ? notesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position)
    {
        Note note = notesList.get(position);

        // set title text
        holder.titleTextView.setText(note.getContent());

        // Deferred with post until the title has been laid out, because getLayout returns null
        // before then and the ellipsis check needs it.
        holder.titleTextView.post(() -> {
            if (note.isExpanded())
            {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                holder.expandedTextView.setVisibility(View.VISIBLE);
                holder.actionReadFullDescriptionTextView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                holder.expandedTextView.setVisibility(View.GONE);
                Layout layout = holder.titleTextView.getLayout();

                // While no layout exists yet, the link's visibility is left as it was.
                if (layout != null)
                {
                    int lineCount = layout.getLineCount();

                    // The "show more" link appears only when the last laid-out line of the title
                    // was cut. For example, a title ellipsized on its final line gives a count
                    // above zero and shows the link, while a title that fits gives zero and hides
                    // it.
                    holder.actionReadFullDescriptionTextView.setVisibility(
                            layout.getEllipsisCount(lineCount - 1) > 0  ? View.VISIBLE : View.GONE);
                }
            }
        });

        holder.expandedTextView.setText(note.getContent());

        holder.actionReadFullDescriptionTextView.setOnClickListener(v -> {
            // setExpanded runs inside a write transaction on the default Realm instance, which the
            // try block closes afterwards.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    // The direction of the toggle comes from the expanded text's current
                    // visibility, not from the note's flag.
                    if (holder.expandedTextView.getVisibility() == View.VISIBLE)
                    {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_more));
                        holder.expandedTextView.setVisibility(View.GONE);
                        note.setExpanded(false);
                    }
                    else
                    {
                        holder.actionReadFullDescriptionTextView.setText(context.getString(R.string.label_show_less));
                        holder.expandedTextView.setVisibility(View.VISIBLE);
                        note.setExpanded(true);
                    }

                    // Rebinding every row lets the posted check above apply the stored flag again.
                    notifyDataSetChanged();
                });
            }
        });

        // The divider is hidden only when the list holds exactly one note.
        holder.divider.setVisibility(notesList.size() == 1 ? View.GONE : View.VISIBLE);

        // Seconds are turned into the milliseconds Date expects; for example, 86400 becomes
        // 86,400,000 ms, one day after the epoch. The long literal keeps the product in long
        // arithmetic.
        Date date = new Date(note.getCreatedAt() * 1000L);
        // Gives day.month.year with dots, in the device's default time zone.
        String dateFormatted = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date);

        // This row layout may lack createdAtTextView and timeTextView, so the null checks skip
        // whichever is missing.
        if (holder.createdAtTextView != null) {
            holder.createdAtTextView.setText(dateFormatted);
        }

        if (holder.timeTextView != null) {
            holder.timeTextView.setText(SecondsUtils.convertSecondsToHMmSs(note.getPosition()));
        }

        holder.overflowButton.setOnClickListener(v -> {
            // A new menu is built on each tap, anchored to that row's overflow button.
            PopupMenu popupMenu = new PopupMenu(context, holder.overflowButton);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.context_entry_action_mode, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.edit)
                {
                    listener.onEdit(note);
                    return true;
                }
                else if (itemId == R.id.delete)
                {
                    listener.onDelete(note);
                    return true;
                }
                // Any other item is left unhandled.
                return false;
            });

            popupMenu.show();
        });
    }
    
    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Attach false lets the RecyclerView add the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_note, parent, false);
        
        return new NotesViewHolder(view);
    }
    
    /**
     * Keeps the given list itself, so later changes to it appear only after another notify; null
     * shows an empty list.
     */
    public void setNotesList(List<Note> notesList)
    {
        this.notesList = notesList;
        notifyDataSetChanged();
    }
}
