/*
 * Shows course items as cards in a RecyclerView, optionally capped to the first few entries, and
 * opens a course when a card is tapped. The constructor pulls the image loader and module mediator
 * from the application's component, so the context's application must be a SelvivoApplication.
 * Binding fills title, subtitle, icon and progress from each Item. A tap stores a Course copy in
 * Realm and then hands its uid to the mediator. setLimit changes the cap and redraws the list.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CurriculumContentCardAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {
    private final List<Item> items;
    /**
     * Maximum number of cards shown; null means no cap.
     */
    private Integer limit;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    private Context context;

    public CurriculumContentCardAdapter(Context context, List<Item> items, Integer limit) {
        this.context = context;
        this.items = items;
        this.limit = limit;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

    }

    @Override
    public int getItemCount() {
        // The count is the smaller of list size and limit: 10 items with limit 3 give 3, with
        // limit 20 give 10, and a null list gives 0.
        int i = 0;
        if (this.items != null) {
            i = this.items.size();
        }
        return limit != null && (limit < i) ? limit : i;
    }

    public Integer getLimit() {
        return limit;
    }

    @Override
    public void onBindViewHolder(CurriculumViewHolder holder, int position) {

        final Item item = items.get(position);
        holder.curriculumTitleTitleTextView.setText(item.getTitle());
        holder.curriculumSubtitleTitleTextView.setText(item.getFormattedSubline());
        try {
            // Padding is reset on the logo path because a recycled holder may still carry the
            // placeholder's padding from an earlier item.
            if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                holder.iconImageView.setPadding(0, 0, 0, 0);
                imageWrapper.loadSvg(holder.iconImageView, item.getLogo());
            } else {
                holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                int padding = context.getResources().getDimensionPixelSize(R.dimen.space_extra_small);
                holder.iconImageView.setPadding(padding, padding, padding, padding);
            }
        } catch (Exception e) {
            // Image errors are only logged, so the progress bar and click handler below are still
            // bound.
            Log.e("SchedulesAdapter", e.getLocalizedMessage(), e);
        }

        // The bar is hidden explicitly when there is no progress, since a recycled holder may
        // still show a previous item's value.
        if (item.getProgress() != null) {
            holder.linearProgressBar.setVisibility(View.VISIBLE);
            holder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            holder.linearProgressBar.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            final Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            course.setUId(String.valueOf(item.getId()));
            // The Course is stored before openCourse is called, and try-with-resources closes this
            // Realm instance even if the transaction throws.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> Course.updateCourse(course));
            }
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            moduleMediator.openCourse(bundle);
        });

    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.listitem_curriculum, parent, false);

        return new CurriculumViewHolder(view);
    }

    /**
     * A full refresh is needed because getItemCount depends on the limit, so a changed cap changes
     * how many rows exist.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

}
