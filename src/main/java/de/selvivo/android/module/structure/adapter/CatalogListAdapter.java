/*
 * Shows a live Realm list of catalogs as rows that each carry a next-level arrow, and marks the
 * row whose uid equals the id passed to the constructor with a green check. Tapping a row posts a
 * sticky SelectedCatalogEvent with that catalog on the default EventBus.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.service.api.events.SelectedCatalogEvent;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class CatalogListAdapter extends RealmRecyclerViewAdapter<Catalog, TextViewViewHolder> {
    private Context context;
    private int selectedCatalogId;

    public CatalogListAdapter(Context context, RealmResults<Catalog> catalogs, int selectedCatalogId) {
        // Passing true turns on the Realm adapter's auto-update, so the list redraws itself when
        // the underlying results change.
        super(catalogs, true);

        this.context = context;
        this.selectedCatalogId = selectedCatalogId;
    }

    @Override
    public void onBindViewHolder(TextViewViewHolder holder, int position) {
        Catalog catalog = getItem(position);

        holder.titleTextView.setText(catalog.getTitle());
        holder.hasNextLevelArrowView.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {
            // A sticky post keeps the last selected catalog on the bus, so a subscriber that
            // registers later still receives it.
            EventBus.getDefault().postSticky(new SelectedCatalogEvent(catalog));
        });

        // Holders are recycled, so the else branch must clear the check background and tint, or a
        // reused row would keep the previous row's check mark.
        if (selectedCatalogId == catalog.getUid()) {
            holder.backArrowImageView.setVisibility(View.VISIBLE);
            // The image is cleared so only the check drawable set as background is visible.
            holder.backArrowImageView.setImageDrawable(null);
            holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
            holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            holder.backArrowImageView.setRotation(0);
        } else {
            holder.backArrowImageView.setBackground(null);
            holder.backArrowImageView.setBackgroundTintList(null);
        }
    }

    @Override
    public TextViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_category, parent, false);

        // Return a new viewHolder which bind the new view.
        return new TextViewViewHolder(view);
    }
}
