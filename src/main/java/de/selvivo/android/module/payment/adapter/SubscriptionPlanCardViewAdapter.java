/*
 * Shows subscription plans as cards in a RecyclerView and reports taps on them. Each card is bound
 * from a SubscriptionParser according to its header text. The one-, three- and twelve-month plans
 * each get their own badge label, and the three- and twelve-month plans also get a per-month price
 * line. In each of these cases the title shows header, currency and total price. Prices go through
 * getDisplayValue, so they carry two decimals with a dot. The list can be swapped with setData,
 * and a listener set with SetOnItemClickListener receives the tapped view and its adapter
 * position.
 */
package de.selvivo.android.module.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.payment.VerticalTextView;
import de.selvivo.android.module.payment.utils.SubscriptionParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SubscriptionPlanCardViewAdapter
        extends RecyclerView.Adapter<SubscriptionPlanCardViewAdapter.SubscriptionViewHolder>{
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener;

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        public FrameLayout bestSellerView;

        private TextView bestSellerTextView;

        public SubscriptionViewHolder(View view) {
            super(view);

            // The item layout's root must be a CardView, or this cast throws ClassCastException.
            CardView cardView = (CardView) view;
            cardView.setPreventCornerOverlap(true);

            title = (TextView) view.findViewById(R.id.title_text_view);
            description = (TextView) view.findViewById(R.id.subtitle_text_view);
            bestSellerView = (FrameLayout) view.findViewById(R.id.best_seller_view);
            bestSellerTextView = (TextView) view.findViewById(R.id.best_seller_text_view);

            // SetOnItemClickListener must be called before any tap, because a null listener here
            // throws NullPointerException. getAdapterPosition can return RecyclerView.NO_POSITION
            // (-1) if the item was just removed.
            view.setOnClickListener(v -> mItemClickListener.onItemClick(v, getAdapterPosition()));
        }
    }

    private final Context context;

    private List<SubscriptionParser> data;

    public SubscriptionPlanCardViewAdapter(Context context, List<SubscriptionParser> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItem and onBindViewHolder index data directly.
        return data != null ? data.size() : 0;
    }

    public SubscriptionParser getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        SubscriptionParser content = data.get(position);
        String header = content.getHeader();
        String currency = content.getCurrency();
        String numberFormat;

        // The switch matches the exact header text. A null header throws NullPointerException
        // here, and any other text falls to default, which leaves the holder's views as they were.
        switch (header) {
            case "1 month":
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                ((VerticalTextView) holder.bestSellerTextView).
                        setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000));


                holder.bestSellerTextView.setText(context.getString(R.string.label_flexible));
                holder.description.setVisibility(View.GONE);

                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header),
                        header, currency, getDisplayValue(content.getValue())));
                break;

            case "3 months":
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                ((VerticalTextView) holder.bestSellerTextView).
                        setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000));

                // Per-month price for the three-month plan: a value of 29.97 divided by 3.0 gives
                // 9.99, shown as "9.99".
                numberFormat = getDisplayValue(content.getValue() / 3.0);
                holder.description.setText(
                        String.format(Locale.US, context.getString(R.string.subtitle_subscription), currency, numberFormat));

                holder.bestSellerTextView.setText(context.getString(R.string.title_best_value));
                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header),
                        header, currency, getDisplayValue(content.getValue())));
                break;


            case "12 months":
                // Same for the yearly plan: 59.88 / 12.0 = 4.99.
                numberFormat = getDisplayValue(content.getValue() / 12.0);
                holder.description.setText(String.format(Locale.US,
                        context.getString(R.string.subtitle_subscription), currency, numberFormat));

                holder.bestSellerTextView.setText(context.getString(R.string.title_best_price));
                holder.title.setText(String.format(Locale.US, context.getString(R.string.label_subscription_header),
                        header, currency, getDisplayValue(content.getValue())));
                break;

            default:
                break;
        }
    }

    public String getDisplayValue(Double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');

        // The pattern "#.00" prints exactly two decimals and no leading zero below 1, rounding
        // half-even by default: 10 gives "10.00" and 0.5 gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00", symbols);
        return decimalFormat.format(value);
    }

    public void setData(List<SubscriptionParser> subscriptions) {
        data = subscriptions;
        // Every visible card is rebound, because no finer change information is given.
        notifyDataSetChanged();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cardview_subscription_plan, parent, false);

        return new SubscriptionViewHolder(view);
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
