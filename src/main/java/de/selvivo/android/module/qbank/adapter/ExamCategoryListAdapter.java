/*
 * Binds each Category to a card and turns taps into EventBus events. The three flags are read in
 * onBindViewHolder and decide whether the progress pie shows, whether the remove menu shows and
 * which event a tap posts. ChartManager, injected in the constructor, draws the pie. A chosen
 * remove item posts DeactivateCategoryEvent with the category's first assignment.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.events.DeactivateCategoryEvent;
import de.selvivo.android.module.qbank.events.SelectedQbankExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.utils.ChartManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Learning-path categories as cards: title and catalog, optionally the progress (pie and percent)
 * and a menu to remove an active category from the plan. A tap opens the category.
 */
public class ExamCategoryListAdapter extends RecyclerView.Adapter<ExamCategoryListAdapter.CategoryViewHolder> {

    /**
     * Filled by the component inject call in the constructor, before any bind.
     */
    @Inject
    ChartManager chartManager;

    private final Context context;
    private final List<Category> categories;
    /**
     * All three flags start false and are only read at bind time, so set them before the list is
     * bound, or rebind after a change.
     */
    private boolean hasProgress;
    private boolean hasOptionsMenu;
    private boolean canActivateAssignment;

    public ExamCategoryListAdapter(Context context, List<Category> categories) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.categories = categories;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public void setHasOptionsMenu(boolean hasOptionsMenu) {
        this.hasOptionsMenu = hasOptionsMenu;
    }

    /** A tap opens the category's items and, if it is not in the plan yet, puts it there. */
    public void setCanActivateAssignment(boolean canActivateAssignment) {
        this.canActivateAssignment = canActivateAssignment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exam_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Category category = categories.get(position);
        holder.titleTextView.setText(category.getTitle());
        holder.catalogTextView.setText(category.getCatalog() != null ? category.getCatalog().getTitle() : "");

        CategoryProgress progress = category.getProgress();
        // Progress shows only when the flag is on and the category has progress; otherwise both
        // views are hidden, so a recycled card never keeps an earlier pie.
        if (hasProgress && progress != null) {
            holder.pieChart.setVisibility(View.VISIBLE);
            holder.percentTextView.setVisibility(View.VISIBLE);
            holder.percentTextView.setText(progress.getPercent() + "%");
            // The pie gets two slices that sum to 100: a percent of 40 gives [40, 60], with the
            // label 40%.
            chartManager.populatePieChart(holder.pieChart,
                    new float[]{progress.getPercent(), 100 - progress.getPercent()}, null, false);
        } else {
            holder.pieChart.setVisibility(View.GONE);
            holder.percentTextView.setVisibility(View.GONE);
        }

        // Only categories with an assignment can be removed from the plan.
        boolean removable = hasOptionsMenu && category.getAssignments() != null && category.getAssignments().length > 0;
        holder.menuView.setVisibility(removable ? View.VISIBLE : View.GONE);
        // The listener is set even when the menu view is hidden; it can only be reached once
        // removable has made the view visible.
        holder.menuView.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, v);
            popup.getMenuInflater().inflate(R.menu.context_exam_preparation_remove, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                // Any item of the popup posts the event, always for the category's first
                // assignment.
                EventBus.getDefault().post(new DeactivateCategoryEvent(category.getAssignments()[0]));
                return true;
            });
            popup.show();
        });

        // With canActivateAssignment, a tap posts ShowItemsOfCategoryEvent, passing 0 when the
        // category already has assignments and its uid otherwise (uid 12 with none assigned gives
        // 12). Without it, the tap posts SelectedQbankExamCategoryEvent with the catalog uid, or 0
        // when there is no catalog, and the category uid.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(canActivateAssignment
                ? new ShowItemsOfCategoryEvent(category, category.hasAssignments() ? 0 : category.getUid())
                : new SelectedQbankExamCategoryEvent(category.getCatalog() != null ? category.getCatalog().getUid() : 0, category.getUid())));
    }

    /**
     * Holds the card's views, looked up once per holder.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView catalogTextView;
        final TextView percentTextView;
        final PieChart pieChart;
        final View menuView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            catalogTextView = itemView.findViewById(R.id.subtitle);
            percentTextView = itemView.findViewById(R.id.progress_text_view);
            pieChart = itemView.findViewById(R.id.pie_chart);
            menuView = itemView.findViewById(R.id.action_more);
        }
    }
}
