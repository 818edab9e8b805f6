/*
 * Shows one row per catalog. onBindViewHolder sets the catalog title and fills the row's nested
 * list with an ExamCategoryListAdapter over that catalog's categories.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;

import java.util.List;

/** The catalogs with learning paths not yet in the plan: each catalog's title and its categories. */
public class ExamCatalogListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    private final Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private final List<Catalog> catalogs;

    public ExamCatalogListAdapter(Context context, List<Catalog> catalogs) {
        this.context = context;
        this.catalogs = catalogs;
    }

    @Override
    public int getItemCount() {
        return catalogs != null ? catalogs.size() : 0;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamCategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamCategoryViewHolder holder, int position) {
        Catalog catalog = catalogs.get(position);
        holder.headerTextView.setText(catalog.getTitle());
        // The categories of an available catalog carry no progress and can't be removed.
        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The nested list does not scroll on its own; it moves with the outer list.
        holder.itemsRecycler.setNestedScrollingEnabled(false);
        holder.itemsRecycler.setAdapter(new ExamCategoryListAdapter(context, catalog.getCategories()));
        // Shown on every bind, whatever visibility the row view had before.
        holder.itemsRecycler.setVisibility(View.VISIBLE);
    }
}
