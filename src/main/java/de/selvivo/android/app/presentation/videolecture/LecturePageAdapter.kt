/*
 * Renders LecturePageItem rows, each showing a title, a subline and an icon. A tap on a row passes
 * its item directly to the VideoLectureActivity given at construction.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageItem

class LecturePageAdapter(
        private val context: Context,
        private var data: List<LecturePageItem>,
        private var mItemClickListener: VideoLectureActivity) : RecyclerView.Adapter<LecturePageAdapter.LecturePageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(data: LecturePageItem)
    }

    override fun getItemCount() = data.size

    fun getItem(position: Int): LecturePageItem {
        return data[position]
    }

    override fun onBindViewHolder(holder: LecturePageViewHolder, position: Int) {
        val item = data[position]
        holder.title.text = item.title
        holder.subline.text = item.subline
        // icon is passed to setImageResource, so it must hold a drawable resource id.
        holder.image.setImageResource(item.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LecturePageViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_video_lecture, parent, false)

        return LecturePageViewHolder(v)
    }

    inner class LecturePageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.title)
        var subline: TextView = v.findViewById(R.id.subline)
        var image: ImageView = v.findViewById(R.id.image)

        init {
            // The position is resolved at click time, so the item handed to the activity is
            // whatever currently sits at this holder's position.
            v.setOnClickListener { mItemClickListener.onItemClick((getItem(adapterPosition))) }
        }
    }


}
