/*
 * Binds each string of a fixed array to one RecyclerView row inflated from
 * listitem_checkbox_subscription, setting the string as the text of its checkbox_label view.
 */
package de.selvivo.android.app.presentation.billing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R

/**
 * The array is supplied at construction and has no setter, so the item count stays at its size.
 */
class SubscriptionCheckboxAdapter(private var data: Array<String>) : RecyclerView.Adapter<SubscriptionCheckboxAdapter.SubscriptionCheckboxViewHolder>() {

    /**
     * Indexes the array directly, so a position outside 0 until size throws.
     */
    fun getItem(position: Int): String {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: SubscriptionCheckboxViewHolder, position: Int) {
        val text = data[position]
        viewHolder.label.text = text
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubscriptionCheckboxViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.listitem_checkbox_subscription, viewGroup, false)
        return SubscriptionCheckboxViewHolder(view)
    }

    /**
     * Looks up the label once when the holder is created, so binding only sets text.
     */
    inner class SubscriptionCheckboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var label: TextView

        init {
            label = itemView.findViewById(R.id.checkbox_label)
        }
    }
}
