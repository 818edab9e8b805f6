/*
 * Shows notes as cards in a RecyclerView, drawn from a mutable list held by reference, so the
 * caller's list sees the same changes. appendItems and setData add to its end, clearData empties
 * it, and each then refreshes the whole list. onCreateViewHolder inflates a card whose views
 * DataViewHolder looks up once. onBindViewHolder fills them from the note at that position and
 * passes button taps to the listener given at construction.
 */
package de.selvivo.android.app.presentation.home.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.app.core.extentions.secondsToDurationXXYY
import de.selvivo.android.utils.DateUtils
import java.util.Date

class NoteCardViewAdapter(
    private val context: Context,
    private var data: ArrayList<Note>,
    private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<NoteCardViewAdapter.DataViewHolder>() {

    /**
     * Appends more data to the stored data
     * @param items notes to add to the end of the stored data
     */
    fun appendItems(items: List<Note>) {
        data.addAll(items)
        // Rebinds every visible row, since the changed range is not reported.
        notifyDataSetChanged()
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Note {
        // Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val details = data[position]
        // createdAt is in seconds
        val date: String = DateUtils.formatDate(Date(details.createdAt * 1000))
        if (details.isRetrievalPractice) {
            holder.note_metadata.text = date
            holder.note_summary_label.visibility = View.VISIBLE
        } else {
            // Both branches set the label's visibility because holders are recycled; without that,
            // a reused card could keep the label from an earlier retrieval-practice note.
            holder.note_summary_label.visibility = View.GONE
            holder.note_metadata.text = "$date | POSITION: ${secondsToDurationXXYY(details.position)}"
        }

        holder.note_text.text = details.content
        // Both the full and the short text view get the same content.
        holder.note_short_text.text = details.content
        holder.lecture_title.text = details.lecture.title

        // The lambda captures this note, so rebinding a recycled holder replaces the old listener.
        holder.note_button.setOnClickListener {
            mItemClickListener.onItemClick(data = details)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(
            viewGroup.context
        ).inflate(R.layout.listitem_summary_note, viewGroup, false)
        return DataViewHolder(view)
    }

    /**
     * Adds the given notes to the stored data
     * @param notes notes to add to the list
     */
    fun setData(notes: List<Note>) {
        // Appends like appendItems rather than replacing, so clearData must run first to swap the
        // contents.
        data.addAll(notes)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(data: Note)
    }

    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var note_metadata: TextView = v.findViewById(R.id.note_metadata)
        var note_text: TextView = v.findViewById(R.id.note_text)
        var note_short_text: TextView = v.findViewById(R.id.note_small_text)
        var note_button: Button = v.findViewById(R.id.note_button)
        var lecture_title: TextView = v.findViewById(R.id.lecture_title)
        var note_show_more: TextView = v.findViewById(R.id.note_show_more)
        var note_summary_label: TextView = v.findViewById(R.id.note_summary_label)
    }
}
