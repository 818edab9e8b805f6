/*
 * Lists Media items by their label in a RecyclerView and reports taps to an OnItemClickListener
 * with the item and its position. setData can replace the list at any time. Each view holder
 * registers its click handler once, when it is created.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.R
import de.selvivo.android.model.Media

class VideoQualityAdapter(private val context: Context, private var data: List<Media>,
                          private var mItemClickListener: OnItemClickListener) : RecyclerView.Adapter<VideoQualityAdapter.DataViewHolder>() {

  interface OnItemClickListener {
    fun onMediaSelected(data: Media, index: Int)
  }

  fun getItem(position: Int): Media = data[position]

  override fun getItemCount(): Int = data.size

  /**
   * Only the title is bound here; recycled holders keep the click handler set in their
   * constructor.
   */
  override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
    val item = data[position]
    holder.title.text = item.label
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
    val view = LayoutInflater.from(viewGroup.context)
        .inflate(R.layout.listitem_one_line, viewGroup, false)
    return DataViewHolder(view)
  }

  /**
   * notifyDataSetChanged rebinds every row, since no per-item difference is computed.
   */
  fun setData(data: List<Media>) {
    this.data = data
    notifyDataSetChanged()
  }

  inner class DataViewHolder : RecyclerView.ViewHolder {

    var title: TextView

    constructor(v: View) : super(v) {
      title = v.findViewById(R.id.title)
      v.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          // adapterPosition is read at click time, so the reported item matches the row's current
          // position even after rebinding.
          mItemClickListener.onMediaSelected(getItem(adapterPosition), adapterPosition)
        }
      })
    }
  }
}
