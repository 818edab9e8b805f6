/*
 * Shows one card per subscription offer in a RecyclerView and reports which offer the user tapped.
 * onCreateViewHolder inflates a card, and the holder looks up its title, subtitle and badge views
 * once. onBindViewHolder then fills those views according to the offer's subscriptionPeriod code.
 * The offers live in data, which setData replaces wholesale and which both binding and click
 * handling read by position. Taps go to the OnItemClickListener passed to the constructor, with
 * the offer looked up only when the tap happens.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.module.payment.VerticalTextView
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import java.util.Locale

class SubscriptionPlanCardViewAdapter(private val context: Context,
                                      private var data: List<SubscriptionStatus>,
                                      @JvmField var mItemClickListener: OnItemClickListener) : RecyclerView.Adapter<SubscriptionPlanCardViewAdapter.SubscriptionViewHolder>() {

    /**
     * Throws IndexOutOfBoundsException for a position outside data, the list most recently given
     * to the constructor or to setData.
     */
    fun getItem(position: Int): SubscriptionStatus {
        return data.get(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val sku = data.get(position)

        // The period is matched as an ISO 8601 duration string for one, three or six months or one
        // year. Any other value sets nothing, so a recycled holder keeps the text and colours left
        // by whatever row it showed before.
        when (sku.subscriptionPeriod) {
            "P1M" -> {
                holder.bestSellerTextView.text = context.getString(R.string.label_flexible)
                // The nursing app highlights the flexible plan with its own colours
                if (TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android.nursing")) {
                    (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))
                    holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.application))
                } else {
                    (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                    holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                }
                holder.description.visibility = View.GONE
                // label_subscription_header takes the period title first and the offer's
                // formatedPrice second; every branch fills it the same way and differs only in the
                // title resource.
                holder.title.text = String.format(Locale.US,
                        context.getString(R.string.label_subscription_header),
                        context.getString(R.string.title_subscription_monthly),
                        sku.formatedPrice)
            }
            "P3M" -> {
                // Badge colours are set explicitly because holders are reused, and a previous
                // monthly binding may have left different colours on this badge.
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                // For multi-month plans the subtitle shows pricePerMonth, so a P3M card pairs the
                // quarterly total in its title with the per-month price here.
                holder.description.text = String.format(Locale.US,
                        context.getString(R.string.subtitle_subscription),
                        sku.pricePerMonth
                )
                // Three-month and six-month cards share the best-value badge text; only the yearly
                // card gets the best-price text.
                holder.bestSellerTextView.text = context.getString(R.string.title_best_value)
                holder.title.text = String.format(Locale.US,
                        context.getString(R.string.label_subscription_header),
                        context.getString(R.string.title_subscription_quarterly),
                        sku.formatedPrice)
            }
            "P6M" -> {
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                holder.description.text = String.format(Locale.US,
                        context.getString(R.string.subtitle_subscription),
                        sku.pricePerMonth
                )
                holder.bestSellerTextView.text = context.getString(R.string.title_best_value)
                holder.title.text = String.format(Locale.US,
                        context.getString(R.string.label_subscription_header),
                        context.getString(R.string.title_subscription_half),
                        sku.formatedPrice)
            }
            "P1Y" -> {
                // The yearly branch sets text only, so its badge colours come from the layout or
                // from this holder's previous binding.
                holder.bestSellerTextView.text = context.getString(R.string.title_best_price)
                holder.description.text = String.format(Locale.US,
                        context.getString(R.string.subtitle_subscription),
                        sku.pricePerMonth
                )
                holder.title.text = String.format(Locale.US,
                        context.getString(R.string.label_subscription_header),
                        context.getString(R.string.title_subscription_annually),
                        sku.formatedPrice)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubscriptionViewHolder {
        // Passing false for attachToRoot leaves attaching the card to the RecyclerView, which adds
        // the returned view itself.
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_cardview_subscription_plan, viewGroup, false)

        return SubscriptionViewHolder(v)
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * without per-item change animations.
     */
    fun setData(data: List<SubscriptionStatus>) {
        this.data = data
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(subscriptionPlan: SubscriptionStatus)
    }

    /**
     * Declared inner so the click handler can reach the adapter's getItem and mItemClickListener.
     */
    inner class SubscriptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView
        var description: TextView
        var bestSellerView: FrameLayout
        val bestSellerTextView: TextView

        init {
            (v as CardView).setPreventCornerOverlap(true)
            title = v.findViewById(R.id.title_text_view)
            description = v.findViewById(R.id.subtitle_text_view)
            bestSellerView = v.findViewById(R.id.best_seller_view)
            bestSellerTextView = v.findViewById(R.id.best_seller_text_view)

            // The listener is attached once per holder and reads adapterPosition at tap time, so
            // it reports the offer currently bound to this card even after setData.
            v.setOnClickListener {
                mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }
}
