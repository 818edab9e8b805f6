/*
 * Shows patient notes in a RecyclerView, one card per note with its date, clerkship and a sync
 * icon. The hosting screen supplies the list and an OnItemClickListener. Card taps, confirmed
 * deletes and edits are passed back to that listener. setData swaps in a new list and redraws
 * every card.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.R
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.app.core.extentions.toDate
import de.selvivo.android.app.core.extentions.toLongDateFormat

import io.realm.Realm

class PatientNoteCardViewAdapter(
        private val context: Context,
        private var data: List<PatientNote>,
        private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<PatientNoteCardViewAdapter.DataViewHolder>() {

    /**
     * Used by the holder's click handler to map the clicked row's adapter position back to its
     * note, so position must lie between 0 and itemCount minus one.
     */
    fun getItem(position: Int): PatientNote {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val note = data[position]

        // The stored note_date text is parsed with the month/day/year pattern, so its first field
        // is read as the month and its second as the day. It is then reformatted by
        // toLongDateFormat for display.
        holder.date.text = note.note_date.toDate("MM/dd/yyyy").toLongDateFormat()
        holder.clerkship.text = note.clerkship

        // Looks up a note with the same id in the default Realm, and use closes that Realm
        // instance once the lookup returns. This runs on every bind.
        val patientNote = Realm.getDefaultInstance().use { realm -> PatientNoteData.getNote(realm, note.id) }

        // The sync icon appears only when a Realm copy of this note exists. Otherwise GONE hides
        // it so it takes no space in the card.
        if (patientNote != null) {
            holder.synchronizedData.visibility = View.VISIBLE
        } else {
            holder.synchronizedData.visibility = View.GONE
        }
        // The listener is set again on each bind and replaces the one left from the card's
        // previous note, so the popup acts on the note currently bound.
        holder.overflowButton.setOnClickListener { view ->
            val menu = PopupMenu(context, holder.overflowButton)
            menu.menuInflater.inflate(R.menu.context_entry_action_mode, menu.menu)
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        // Delete is forwarded only after the user confirms. setCancelable(false)
                        // means the dialog cannot be dismissed by back or an outside touch, only
                        // by one of its two buttons.
                        AlertDialog.Builder(context)
                                .setTitle(R.string.title_alert_patient_notes)
                                .setMessage(R.string.message_delete_patient_note)
                                .setPositiveButton(R.string.action_context_delete, { _, _ ->
                                    mItemClickListener.onItemDelete(note)
                                })
                                .setNegativeButton(R.string.response_cancel, { _, _ -> })
                                .setCancelable(false)
                                .show()
                    }
                    R.id.edit ->
                        mItemClickListener.onItemEdit(note)

                }
                // Returns true for every item, so any menu click counts as handled even when its
                // id matches neither case.
                true
            }
            menu.show()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DataViewHolder {
        val view = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.listitem_patient_note, viewGroup, false)
        return DataViewHolder(view)
    }

    /**
     * Declared inner so its click handler can reach the adapter's listener and getItem.
     */
    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var date: TextView = itemView.findViewById<TextView>(de.selvivo.android.SelvivoMed.R.id.date)
        var clerkship: TextView = itemView.findViewById<TextView>(de.selvivo.android.SelvivoMed.R.id.clerkship)

        var overflowButton: ImageView = itemView.findViewById(R.id.card_header_button_overflow)
        var synchronizedData: ImageView = itemView.findViewById(R.id.synch_img)

        init {
            // The card-wide click is wired once, when the holder is created. It resolves the note
            // at click time through adapterPosition, so it follows whatever note the holder was
            // last bound to.
            itemView.setOnClickListener {
                mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(data: PatientNote)
        fun onItemDelete(data: PatientNote)
        fun onItemEdit(data: PatientNote)
    }

    /**
     * Replaces the list reference and redraws every card, without working out which items changed.
     */
    fun setData(data: List<PatientNote>) {
        this.data = data
        notifyDataSetChanged()
    }

}
