/*
 * Binds a list of MenuItemTabs to RecyclerView rows. Each row shows the item's string resource and
 * icon resource. A tap on a row sends the item at that row's current position to the listener.
 * setData swaps in a new list and redraws every row.
 */
package de.selvivo.android.app.presentation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs

class MoreFragmentItemsAdapter(private val context: Context?,
                               private var data: List<MenuItemTabs>,
                               internal var mItemClickListener: OnItemClickListener) : RecyclerView.Adapter<MoreFragmentItemsAdapter.DataViewHolder>() {

  interface OnItemClickListener {
    fun onItemClick(data: MenuItemTabs)
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
    val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_more, viewGroup, false)
    return DataViewHolder(view)
  }

  override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
    val data = getItem(position)
    // name holds a string resource id. With a null context, the text is set to null.
    holder.name.text = context?.getString(data.name)
    holder.image.setImageResource(data.imageId)
  }

  override fun getItemCount(): Int = data.size

  fun getItem(position: Int): MenuItemTabs = data[position]

  fun setData(data: List<MenuItemTabs>) {
    this.data = data
    // Notifies a full data change, so every visible row is rebound.
    notifyDataSetChanged()
  }

  inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var name: TextView = v.findViewById(R.id.name_text_view)
    var image: ImageView = v.findViewById(R.id.icon_image_view)

    init {
      // The position is read at click time, so a recycled holder reports the item it currently
      // shows.
      v.setOnClickListener { mItemClickListener.onItemClick(getItem(adapterPosition)) }
    }

  }
}
