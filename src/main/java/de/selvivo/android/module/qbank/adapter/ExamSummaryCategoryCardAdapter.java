/*
 * Shows a category summary as up to two cards, one for the category itself and one listing its
 * sub-categories, each hosting a nested RecyclerView. loadCategorySummaryCard stores the category
 * and adds or refreshes both cards. Binding then builds a fresh nested adapter from that stored
 * category, so the category must be loaded before any card binds. Items record only their view
 * type, and all content comes from the single stored category.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.home.HomeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ExamSummaryCategoryCardAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    @Inject
    ChartManager chartManager;

    private final Context context;
    private Category category;
    private List<HomeItem> items;
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_SUB_CATEGORIES = 2;

    public ExamSummaryCategoryCardAdapter(Context context) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Adds a card of a given type only once. If one exists it is just redrawn; otherwise a new
     * item is added, the list is sorted in HomeItem's natural order and the whole list is
     * refreshed, because sorting can move existing positions.
     */
    private void loadCardByType(int type) {

        int itemPosition = getPositionForViewType(type);

        if (itemPosition != -1) {
            notifyItemChanged(itemPosition);
        } else {
            items.add(new HomeItem(type));
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).itemType;
    }

    /**
     * Returns the index of the last item with the given type, or -1 when none matches.
     */
    public int getPositionForViewType(int type) {

        int lastFoundPosition = -1;

        for (int i = 0; i < items.size(); i++) {

            HomeItem item = items.get(i);

            if (item.itemType == type) {

                lastFoundPosition = i;
            }
        }

        return lastFoundPosition;
    }

    public void loadCategorySummaryCard(Category category) {
        this.category = category;
        loadCardByType(VIEW_TYPE_CATEGORY);
        loadCardByType(VIEW_TYPE_SUB_CATEGORIES);
    }

    @Override
    public void onBindViewHolder(ExamCategoryViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_SUB_CATEGORIES:
                // A new nested adapter and layout manager are created on every bind, so rebinding
                // picks up the current category's sub-categories.
                ExamSubCategoryListAdapter examSubCategoryListAdapter = new ExamSubCategoryListAdapter(context, category.getCategories());
                holder.itemsRecycler.setAdapter(examSubCategoryListAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);
                break;
            case VIEW_TYPE_CATEGORY:
                // The category adapter takes a list, so the single category is wrapped in a
                // one-element list. It is shown with progress, with assignment activation on and
                // without an options menu.
                List<Category> categoryList = new ArrayList<>();
                categoryList.add(category);
                ExamCategoryListAdapter examCategoryListAdapter = new ExamCategoryListAdapter(context, categoryList);
                examCategoryListAdapter.setHasProgress(true);
                examCategoryListAdapter.setCanActivateAssignment(true);
                examCategoryListAdapter.setHasOptionsMenu(false);
                holder.itemsRecycler.setAdapter(examCategoryListAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Only the two declared view types inflate a layout; any other type leaves v null.
        switch (viewType) {
            case VIEW_TYPE_CATEGORY:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_view, parent, false);
                break;
            case VIEW_TYPE_SUB_CATEGORIES:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_exam_preparation, parent, false);
                break;
        }


        return new ExamCategoryViewHolder(v);
    }
}
