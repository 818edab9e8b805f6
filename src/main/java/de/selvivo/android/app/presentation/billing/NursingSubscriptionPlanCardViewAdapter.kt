/*
 * Shows subscription offers as tappable cards in a RecyclerView and reports the tapped offer to a
 * listener. onCreateViewHolder inflates one card per holder. The holder's init looks up its views
 * and wires the click. onBindViewHolder then restyles those views from the SubscriptionStatus at
 * the bound position. The list lives in the data field, which setData swaps, and both binding and
 * click handling read whichever list is current at that moment.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import de.selvivo.android.R
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import java.util.Locale

/**
 * The context supplies strings and colors for every card, and the listener receives the
 * SubscriptionStatus behind a tapped card.
 */
class NursingSubscriptionPlanCardViewAdapter(
    private val context: Context,
    private var data: List<SubscriptionStatus>,
    private var mItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<NursingSubscriptionPlanCardViewAdapter.SubscriptionViewHolder>() {

    /**
     * Indexes straight into the current list, so a position outside 0 until data.size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): SubscriptionStatus {
        return data[position]
    }

    /**
     * Called once per tap with the offer at the tapped card's adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(subscriptionPlan: SubscriptionStatus)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val status: SubscriptionStatus = data[position]
        // The period string picks the card style: "P1M", "P3M" and "P1Y" are ISO 8601 durations
        // for one month, three months and one year. Any other value matches no branch, so a
        // recycled holder keeps whatever text and colors it was last bound with. Each branch sets
        // description visibility explicitly because a holder reused from a monthly card arrives
        // with its subtitle hidden.
        when (status.subscriptionPeriod) {
            "P1M" -> {
                // The header template takes two arguments, the localized plan name and then
                // formatedPrice. Locale.US keeps any numeric conversions in the template
                // independent of the device locale.
                holder.title.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.title_subscription_monthly),
                    status.formatedPrice
                )
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                // Monthly cards have no per-month subtitle, so the view is hidden rather than
                // filled.
                holder.description.visibility = View.GONE
                holder.bestSellerTextView.text = context.getString(R.string.label_flexible)
                holder.bestSellerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.raccoon_400
                    )
                )
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.raccoon_0
                    )
                )
                holder.cardView.strokeColor = ContextCompat.getColor(
                    context,
                    R.color.raccoon_400
                )
            }
            "P3M" -> {
                holder.title.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.title_subscription_quarterly),
                    status.formatedPrice
                )
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                // Quarterly and yearly cards fill the subtitle template with pricePerMonth, the
                // per-month equivalent of the plan price.
                holder.description.text =
                    String.format(
                        Locale.US,
                        context.getString(R.string.subtitle_subscription),
                        status.pricePerMonth
                    )
                holder.description.visibility = View.VISIBLE
                holder.description.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.raccoon_1000
                    )
                )
                holder.bestSellerTextView.text = context.getString(R.string.title_best_value)
                holder.bestSellerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.raccoon_400
                    )
                )
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.raccoon_0
                    )
                )
                holder.cardView.strokeColor = ContextCompat.getColor(
                    context,
                    R.color.raccoon_400
                )
            }
            "P1Y" -> {
                holder.title.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.title_subscription_annually),
                    status.formatedPrice
                )
                // The yearly card inverts the scheme: light raccoon_0 text on the application
                // color, a translucent dark badge and a transparent stroke. The other two periods
                // use dark text on a light card with a raccoon_400 outline and badge.
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))
                holder.description.text =
                    String.format(
                        Locale.US,
                        context.getString(R.string.subtitle_subscription),
                        status.pricePerMonth
                    )
                holder.description.setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))
                holder.description.visibility = View.VISIBLE
                holder.bestSellerTextView.text = context.getString(R.string.title_best_price)
                holder.bestSellerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_overlay_26
                    )
                )

                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.application
                    )
                )
                holder.cardView.strokeColor = ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            }
        }
    }

    /**
     * attachToRoot is false so that RecyclerView attaches the view itself, while the parent still
     * supplies its layout params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubscriptionViewHolder {
        // create a new view
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_cardview_nursing_subscription_plan, viewGroup, false)

        return SubscriptionViewHolder(v)
    }

    /**
     * Replaces the whole list. notifyDataSetChanged makes every visible card rebind, since no
     * per-item difference is computed.
     */
    fun setData(data: List<SubscriptionStatus>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Declared inner so its click handler can reach the adapter's listener and getItem.
     */
    inner class SubscriptionViewHolder
        (v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView
        var description: TextView
        var bestSellerTextView: TextView
        var bestSellerView: FrameLayout
        var cardView: MaterialCardView

        init {

            (v as CardView).preventCornerOverlap = true
            title = v.findViewById(R.id.title_text_view)
            description = v.findViewById(R.id.subtitle_text_view)
            bestSellerTextView = v.findViewById(R.id.best_seller_text_view)
            bestSellerView = v.findViewById(R.id.best_seller_view)
            // This is the MaterialCardView whose background and stroke color onBindViewHolder
            // changes per period.
            cardView = v.findViewById(R.id.card_view)

            // The item is looked up at click time through adapterPosition, so a tap reports the
            // offer currently at that position even after setData replaced the list.
            v.setOnClickListener {
                mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }

}
