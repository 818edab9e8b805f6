/*
 * Shows a fixed list of MenuItemTabs as rows, each filled from the item's string and image
 * resource ids. The owner passes in the list and a click listener. Each view holder sets a click
 * handler once when it is created, and that handler passes the item at the holder's current
 * position back to the listener.
 */
package de.selvivo.android.app.presentation.home.quickstart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs
import de.selvivo.android.ui.image.ImageWrapper

import javax.inject.Inject
import javax.inject.Named

/**
 * The list is read by position only and never changed here, so the positions RecyclerView passes
 * in always match this list.
 */
class QuickStartAdapter(private val context: Context?, private val data: List<MenuItemTabs>, private var mItemClickListener: OnItemClickListener)
    : RecyclerView.Adapter<QuickStartAdapter.MyViewHolder>() {

    interface OnItemClickListener {

        fun onItemClick(data: MenuItemTabs)

    }

    @Inject
    @Named("glide")
    lateinit var imageWrapper: ImageWrapper

    fun getItem(position: Int): MenuItemTabs {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        // item.name is a string resource id; when context is null the label is set to null and
        // shows empty.
        holder.name.text = context?.getString(item.name)
        holder.image.setImageResource(item.imageId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.itemlist_quickstart, parent, false)

        return MyViewHolder(view)
    }

    /**
     * Inner so the click handler can reach mItemClickListener and getItem on this adapter.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.quickstart_text)
        var image: ImageView = itemView.findViewById(R.id.quickstart_image)

        init {
            itemView.setOnClickListener {
                // Looks up the item when the click happens, so a recycled holder reports whichever
                // item it is bound to now.
                mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }
}
