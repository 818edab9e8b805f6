/*
 * Holds the subviews that QbankHomeAdapter fills for each card, bound by ButterKnife when the
 * holder is created. The adapter sets the header, subtitle, icon and button for the test cards,
 * the recycler for the previous-tests card, and the dropdown for the picker card.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

/**
 * Every card type uses this one holder class, whatever layout onCreateViewHolder inflated.
 */
public class QbankHomeCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_icon)
    ImageView headerIconView;

    @BindView(R.id.header_title)
    TextView headerTextView;

    @BindView(R.id.header_subtitle)
    TextView headerSubtitleView;

    @BindView(R.id.action_button)
    Button actionButton;

    /**
     * This id comes from de.selvivo.android.SelvivoMed.R, while the other ids come from
     * de.selvivo.android.R.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.items_recycler)
    RecyclerView itemsRecycler;

    /**
     * Used only by the picker card, which sets its text, adapter and item-click listener.
     */
    @BindView(R.id.filled_exposed_dropdown)
    AutoCompleteTextView dropDownMenu;

    /**
     * Binding runs in the constructor, so the fields are set before onBindViewHolder reads them.
     */
    public QbankHomeCardViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
