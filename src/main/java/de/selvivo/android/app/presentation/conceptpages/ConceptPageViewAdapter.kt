/*
 * Adapts a list of ConceptPages to an ExpandableListView. Each ConceptPages is a group, and its
 * categories are the children. Group rows show the name and an arrow matching the expanded state.
 * Child rows show the category title and an icon loaded by Glide. Tapping a child's title reports
 * the group id, category id and title to the listener. setData swaps in a new list and asks the
 * view to redraw.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import de.selvivo.android.R
import de.selvivo.android.app.core.data.conceptpages.Categories
import de.selvivo.android.app.core.data.conceptpages.ConceptPages

class ConceptPageViewAdapter(
    private val context: Context,
    private var data: MutableList<ConceptPages>,
    private var mItemClickListener: OnItemClickListener
) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data[groupPosition].categories[childPosition]
    }

    /**
     * The id is the child's position inside its group. For example, the third category of any
     * group gets id 2.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled row is reused when the list passes one in. A layout is inflated only when
        // convertView is null.
        var view = convertView
        val child = getChild(groupPosition, childPosition) as Categories
        if (view == null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.layout_child, null)
        }
        val textView = view!!.findViewById<TextView>(R.id.tv_titile)
        val image = view.findViewById<ImageView>(R.id.image_url)
        textView.text = child.title
        // The click listener is set again on every bind, so a recycled row reports its current
        // child rather than the one it showed before. Only the title text is clickable.
        textView.setOnClickListener {
            mItemClickListener.onItemClick(
                data[groupPosition].id,
                child.id,
                child.title
            )
        }
        // Glide loads the category icon into the row's ImageView, replacing whatever image the
        // recycled row held.
        Glide.with(context).load(child.icon).into(image)
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].categories.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return data[groupPosition]
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        val group = getGroup(groupPosition) as ConceptPages
        if (view == null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.layout_group, null)
        }
        // The arrow shows expand-less when the group is open and expand-more when it is closed.
        val arrow = view!!.findViewById<ImageView>(de.selvivo.android.SelvivoMed.R.id.indicator)
        if (isExpanded) {
            arrow.setImageResource(R.drawable.ic_expand_less_24px)

        } else {
            arrow.setImageResource(R.drawable.ic_expand_more_24px)

        }
        val textView = view!!.findViewById<TextView>(R.id.tv_titile)
        textView.setText(group.name)
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The given list is stored as is, with no copy, and notifyDataSetChanged makes the list
     * re-query the counts and views.
     */
    fun setData(result: MutableList<ConceptPages>) {
        data = result
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(catalogId: Int, category: Int, title: String)
    }

}
