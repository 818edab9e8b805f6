package de.selvivo.android.app.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R

/**
 * The results of one result type, 10 a page: a row each (title, description; lessons and courses
 * with a bookmark button, questions with their answer state). Reaching the end of a full page asks
 * for the next page, which is added below; an empty list clears it.
 */
class SearchResultsAdapter(
    private val context: Context?,
    private val layoutManager: LinearLayoutManager,
    items: ArrayList<SearchResultItem>,
    private val resultClickListener: ResultClickListener,
    private val pagingListener: PagingListener,
    private val bookmarkListener: ResultClickListener,
    private val resultType: ResultType,
    private var page: Int
) : ListAdapter<SearchResultItem, SearchResultsAdapter.ResultViewHolder>(DIFF) {

    /** True while the next page, asked for by this adapter, is on its way. */
    private var loadingMore = false

    init {
        super.submitList(items)
    }

    /** The page asked for by scrolling is added to the list; any other list replaces it (empty clears it). */
    override fun submitList(list: List<SearchResultItem>?) {
        if (loadingMore && !list.isNullOrEmpty()) {
            super.submitList(currentList + list)
        } else {
            super.submitList(list?.let { ArrayList(it) })
        }
        loadingMore = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_search_result, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.details?.title
        holder.subtitle.text = item.details?.description
        val canBookmark = resultType == ResultType.LESSON || resultType == ResultType.COURSE
        holder.bookmark.visibility = if (canBookmark) View.VISIBLE else View.GONE
        holder.bookmark.setImageResource(if (item.extraInfo?.bookmarked == true) R.drawable.ic_bookmark_24px else R.drawable.ic_bookmark_border_24px)
        holder.bookmark.setOnClickListener { bookmarkListener.onResultClick(item) }
        if (resultType == ResultType.QUESTION && context != null) {
            holder.subtitle.text = context.getString(
                when (item.extraInfo?.answerState) {
                    1 -> R.string.label_right_question
                    0 -> R.string.label_wrong_question
                    else -> R.string.label_open_question
                }
            )
        }
        holder.itemView.setOnClickListener { resultClickListener.onResultClick(item) }
        // The last row of a full page asks for the page after it, once.
        if (position == itemCount - 1 && itemCount % PAGE_SIZE == 0 && !loadingMore) {
            loadingMore = true
            page++
            pagingListener.loadPage(page)
        }
    }

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val bookmark: ImageView = view.findViewById(R.id.action_bookmark)
    }

    companion object {
        private const val PAGE_SIZE = 10

        private val DIFF = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) = oldItem == newItem
        }
    }
}
