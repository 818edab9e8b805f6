/*
 * Renders one ConceptPages in one of two modes: its articles when items is non-empty, otherwise
 * its categories. getItem, getItemCount and onBindViewHolder all make the same isNotEmpty check,
 * so row positions always index the same list. Tapping a row's title passes the entry id, the
 * whole page and the page title to the listener. setData swaps in a new page and redraws every
 * row.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.core.data.conceptpages.ConceptPages

class ConceptSubPageViewAdapter(
    private val context: Context,
    private var data: ConceptPages,
    private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ConceptSubPageViewAdapter.DataViewHolder>() {


    // Articles are listed when the page has items, otherwise its sub-categories
    fun getItem(position: Int): Any {
        // A position outside the chosen list throws IndexOutOfBoundsException.
        return if (data.items.isNotEmpty()) data.items[position] else data.categories[position]
    }


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if (data.items.isNotEmpty()) {
            holder.title.text = data.items[position].content.title
            holder.image.setImageResource(R.drawable.ic_concept_pages_40px)

            // Only the title view is clickable, not the whole row. The lambda captures position at
            // bind time and is replaced on each rebind.
            holder.title.setOnClickListener {
                mItemClickListener.onItemClick(
                    data.items[position].id,
                    data,
                    data.title
                )
            }
        } else {
            holder.title.text = data.categories[position].title
            holder.image.setImageResource(R.drawable.ic_folder_40px)
            holder.title.setOnClickListener {
                // In category mode the category's id is what reaches the listener as catalogId.
                mItemClickListener.onItemClick(
                    data.categories[position].id,
                    data, data.title
                )
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_subconceptpage, viewGroup, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, 3 items and 5 categories give 3 rows, and 0 items with 5 categories give 5
        // rows.
        return if (data.items.isNotEmpty()) data.items.size else data.categories.size
    }

    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.tv_titile)
        var image: ImageView = v.findViewById(R.id.image_url)
    }


    /**
     * catalogId is an article id or a category id, depending on which mode the page is in.
     */
    interface OnItemClickListener {
        fun onItemClick(catalogId: Int, data: ConceptPages,title: String)
    }


    fun setData(subPages: ConceptPages) {
        this.data = subPages
        // There is no diff, so every row is rebound, and the mode can switch between articles and
        // categories.
        notifyDataSetChanged()
    }

}
