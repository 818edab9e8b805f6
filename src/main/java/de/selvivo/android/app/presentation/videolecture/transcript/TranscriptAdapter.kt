/*
 * Binds transcript items to list rows and tracks the highlighted one through each item's
 * isSelected flag, with selectedItem remembering the current choice. Playback time reaches
 * highlightTranscriptAt, which moves the highlight and asks the caller to scroll. A row tap moves
 * the highlight, rebinds all rows and forwards the tapped item to onItemClick.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import databinding.TranscriptListItemBinding
import de.selvivo.android.R
import model.TranscriptItem

class TranscriptAdapter(
    private val onItemClick: (TranscriptItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedItem: TranscriptItem? = null

    var items: List<TranscriptItem> = ArrayList()
        set(value) {
            field = value
            if (value.isNotEmpty()){
                selectedItem = value.first().apply {
                    isSelected = true
                }
            }
        }

    fun highlightTranscriptAt(position: Long, scrollTo: (Int) -> Unit){

        // At playback position 0 the highlight resets to the first item and the list scrolls to
        // the top before the normal lookup below runs.
        if(items.isNotEmpty() && position == 0L){

            items.forEach { it.isSelected = false }

            selectedItem = items.first().apply { isSelected = true }

            notifyDataSetChanged()

            scrollTo(0)
        }

        val newItem = items.firstOrNull {

            // Ranges are half-open: an item with start 5000 and end 9000 matches positions 5000
            // through 8999, so 9000 belongs to the next item; no match leaves the highlight
            // unchanged.
            position >= it.start && position < it.end

        } ?: return

        // Repeated calls within the same item stop here, which avoids needless rebinds and
        // scrolls.
        if (newItem.isSelected)
            return

        newItem.isSelected = true

        val newPositionInList = items.indexOf(newItem)

        // With no previous selection, the row at index 0 is the one cleared.
        val oldPositionInList = selectedItem?.let { items.indexOf(it) } ?: 0

        scrollTo(newPositionInList)

        notifyItemChanged(newPositionInList)

        items[oldPositionInList].isSelected = false

        notifyItemChanged(oldPositionInList)

        selectedItem = newItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as TranscriptViewHolder).apply {

            val transcriptItem = items[position]

            timeView.text = transcriptItem.timeText

            payloadView.text = transcriptItem.payload

            val backgroundColor = if (transcriptItem.isSelected) {
                val color = ContextCompat.getColor(rootView.context, R.color.primary_blue)

                // Selected rows get the primary blue at alpha 18 out of 255, a faint tint over the
                // row.
                ColorUtils.setAlphaComponent(color, 18)
            } else {
                ContextCompat.getColor(rootView.context, R.color.white)
            }

            rootView.setBackgroundColor(backgroundColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)

            .inflate(R.layout.transcript_list_item, parent, false)

        return TranscriptViewHolder(onItemClick, view)
    }

    override fun getItemCount(): Int {

        return items.size
    }

    inner class TranscriptViewHolder(onItemClick: (TranscriptItem) -> Unit, view: View) :

        RecyclerView.ViewHolder(view) {

        val rootView = view

        init {

            rootView.setOnClickListener {

                // Every flag is cleared before the tapped row is marked, and all rows are rebound
                // because the previous selection's index is not looked up.
                items.forEach { it.isSelected = false }

                selectedItem = items[bindingAdapterPosition].apply { isSelected = true }

                notifyDataSetChanged()

                onItemClick(selectedItem!!)
            }
        }

        private val binding = TranscriptListItemBinding.bind(view)

        val timeView = binding.transcriptListItemTime

        val payloadView = binding.transcriptListItemPayload
    }
}
