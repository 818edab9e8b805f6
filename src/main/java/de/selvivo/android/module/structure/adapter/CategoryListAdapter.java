/*
 * Builds a flat, breadcrumb-style list for one level of the catalog hierarchy and binds each row
 * by its item type, posting EventBus events on tap. The list stays empty until setCategory is
 * called, which fills `categories` with synthetic rows ahead of the level's children and then
 * notifies the view. The selected catalog and category ids are read once from preferences in the
 * constructor, after Dagger injection, and decide which row shows a green check.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.service.api.events.OnAllCatalogsPressedEvent;
import de.selvivo.android.service.api.events.SelectedCategoryEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CategoryListAdapter extends RecyclerView.Adapter<TextViewViewHolder> {
    private List<Category> categories;

    /**
     * Filled by the members injector with a direct field write, which is why this field is not
     * private.
     */
    @Inject
    AppSharedPreferences preferences;
    private Context context;

    /**
     * Zero in either id means nothing was stored, and the bind logic treats zero as no selection.
     */
    private int catalog;
    private int categoryId;

    public CategoryListAdapter(Context context) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.context = context;
        // The preferences field is only set by the inject call above, so these reads must stay
        // after it.
        catalog = preferences.getInt("param_selected_catalog", 0);
        categoryId = preferences.getInt("param_selected_category", 0);
    }

    /**
     * Walks up the parent chain recursively until a category has a parent catalog, and returns
     * null if the top category has none.
     */
    private Catalog getParentCatalog(Category parent) {
        if (parent.getParentCatalog() != null) {
            return parent.getParentCatalog();
        } else if (parent.getParent() != null) {
            return getParentCatalog(parent.getParent());
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Before setCategory runs, categories is null, and the list shows no rows.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each Category selects the layout in onCreateViewHolder and the branch
        // in onBindViewHolder.
        return categories.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(TextViewViewHolder holder, int position) {
        Category category = categories.get(position);

        // Type 0 is an ancestor row with a back arrow, and type 1 is a plain row that shows the
        // next-level arrow only when it has children. Type 2 is the header of the current level,
        // and type 3 is the "all catalogs" row, which posts OnAllCatalogsPressedEvent instead of a
        // category selection.
        switch (holder.getItemViewType()) {
            case 0:
                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);
                holder.backArrowImageView.setVisibility(View.VISIBLE);

                holder.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new SelectedCategoryEvent(category));
                });

                break;

            case 1:
                // The flag lives on the holder, so the slide-up runs once per holder instance; a
                // recycled holder bound to a new item does not animate again.
                if (!holder.isAnimationLoaded) {
                    slideUp(holder.itemView);
                    holder.isAnimationLoaded = true;
                }

                holder.titleTextView.setText(category.getTitle());
                holder.dividerView.setVisibility(View.GONE);

                holder.hasNextLevelArrowView.setVisibility(category.isHasChildren() ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new SelectedCategoryEvent(category));
                });

                break;

            case 2:
                if (!holder.isAnimationLoaded) {
                    slideUp(holder.itemView);
                    holder.isAnimationLoaded = true;
                }

                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);

                holder.hasNextLevelArrowView.setVisibility(View.VISIBLE);
                holder.hasNextLevelArrowView.setRotation(0);
                holder.selectView.setVisibility(View.VISIBLE);

                holder.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new SelectedCategoryEvent(category));
                });

                break;

            case 3:
                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);
                holder.backArrowImageView.setVisibility(View.VISIBLE);

                holder.itemView.setOnClickListener(view -> {
                    EventBus.getDefault().post(new OnAllCatalogsPressedEvent());
                });

                break;
        }

        // A selected category takes precedence. Only when no category is stored does the catalog
        // id get compared with row uids. For example, with categoryId 0 and catalog 7 the row with
        // uid 7 is checked, but with categoryId 12 only the row with uid 12 is checked.
        if (categoryId != 0 && categoryId == category.getUid()) {
            holder.backArrowImageView.setVisibility(View.VISIBLE);
            holder.backArrowImageView.setImageDrawable(null);
            holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
            holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            holder.backArrowImageView.setRotation(0);
        } else if (categoryId == 0 && catalog != 0 && catalog == category.getUid()) {
            holder.backArrowImageView.setVisibility(View.VISIBLE);
            holder.backArrowImageView.setImageDrawable(null);
            holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
            holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            holder.backArrowImageView.setRotation(0);
        } else {
            // This clears any check left on a recycled holder.
            holder.backArrowImageView.setBackgroundResource(0);
            holder.backArrowImageView.setBackgroundTintList(null);
        }
    }

    @Override
    public TextViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a catalog hierarchy position/
        View view = null;

        // Types 0 to 3 share one layout and differ only in how onBindViewHolder styles them.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_category, parent, false);
                break;

            case 4:
                break;
        }

        // Return a new viewHolder which bind the new view.
        return new TextViewViewHolder(view);
    }

    /**
     * Because rows are added at index 0, the final order is the "all catalogs" row, then ancestor
     * rows, then the level header, then the level's children.
     */
    public void setCategory(Catalog catalog, Category category) {
        categories = new ArrayList<>();

        if (category != null) {
            // A category without children is replaced by its parent, so the list shows the level
            // that contains it. If there is no parent, the else branch shows the catalog root
            // instead.
            if (!category.isHasChildren()) {
                category = category.getParent();
            }

            if (category != null) {
                Category subCategory = new Category();

                subCategory.setItemType(2);
                subCategory.setTitle(category.getTitle());
                subCategory.setUid(category.getUid());

                // The children are inserted first and the header is then placed before them at
                // index 0.
                categories.addAll(0, category.getCategories());
                categories.add(0, subCategory);

                // If current category is a subcategory at certain level.
                Category parent = category.getParent();
                Catalog parentCatalog = category.getParentCatalog();

                // Each ancestor category becomes a type 0 row with its own uid, prepended so
                // higher levels end up nearer the top. A catalog row with uid 0 is added only when
                // the shown category itself has no parent and a parent catalog. For a category C
                // under catalog K this gives [all, K, C-header, children]. For C under category P
                // it gives [all, P, C-header, children], because the loop ends once P's parent is
                // null.
                while (parent != null || parentCatalog != null) {
                    Category cat = new Category();

                    cat.setItemType(0);
                    cat.setTitle(parent != null ? parent.getTitle() : parentCatalog.getTitle());
                    cat.setUid(parent != null ? parent.getUid() : 0);
                    cat.setHasChildren(true);

                    categories.add(0, cat);

                    parentCatalog = null;
                    parent = parent != null ? parent.getParent() : null;
                    parentCatalog = parent != null ? parent.getParentCatalog() : null;
                }
            } else {
                Category subCategory = new Category();

                subCategory.setItemType(2);
                subCategory.setTitle(catalog.getTitle());
                subCategory.setUid(0);

                categories.addAll(0, catalog.getCategories());
                categories.add(0, subCategory);
            }
        } else {
            Category subCategory = new Category();

            subCategory.setItemType(2);
            subCategory.setTitle(catalog.getTitle());
            subCategory.setUid(0);

            categories.addAll(0, catalog.getCategories());
            categories.add(0, subCategory);
        }

        // This row is inserted last at index 0, so it is always the first row.
        Category allCatalogs = new Category();
        allCatalogs.setItemType(3);
        allCatalogs.setTitle(context.getString(R.string.label_all_catalogs));
        categories.add(0, allCatalogs);

        notifyDataSetChanged();
    }

    public void slideUp(View view){
        // Starts the view 228 pixels below its place and moves it up over 500 ms. Fill-after keeps
        // the end position once the animation finishes.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 228, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
