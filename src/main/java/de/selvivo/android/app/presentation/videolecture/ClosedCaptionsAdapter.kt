/*
 * Lists the captions by their translated language code and appends the "selected" string to the
 * row at selectedPosition. A tap reports that row's caption and position to the listener.
 * selectedPosition is set only in the constructor, so setData swaps the rows but leaves the same
 * index marked.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.Caption

class ClosedCaptionsAdapter(
    private val context: Context,
    private var selectedPosition: Int,
    private var data: List<Caption>,
    private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ClosedCaptionsAdapter.DataViewHolder>() {

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val item = data[position]

        // Only the row whose index matches selectedPosition gets the suffix. For example, with
        // selectedPosition 2, rows 0 and 1 show the bare code.
        if (selectedPosition == position) {
            holder.title.text = item.translatedLanguageCode + context.getString(R.string.selected)

        } else {
            holder.title.text = item.translatedLanguageCode
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DataViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.listitem_one_line, viewGroup, false)
        return DataViewHolder(v)
    }

    interface OnItemClickListener {
        fun onCaptionSelected(data: Caption, index: Int)
    }

    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.title)

        init {
            // The position is read at click time rather than bind time, so the reported index
            // follows the holder if rows have shifted since it was bound.
            v.setOnClickListener { mItemClickListener.onCaptionSelected(getItem(adapterPosition), adapterPosition) }
        }
    }

    fun setData(data: List<Caption>) {
        this.data = data

        // Every row is redrawn because the whole list is replaced at once.
        this.notifyDataSetChanged()    }

}
