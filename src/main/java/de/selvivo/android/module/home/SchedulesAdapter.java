/*
 * Binds a list of schedule items into rows that show a title and an SVG logo, or a padded
 * placeholder icon when an item has no logo. Tapping a row builds a course from the item and
 * stores it in the default Realm inside a transaction. It then asks the injected mediator to open
 * that course by its uid. The constructor fills in the injected image loader and mediator, so they
 * are set before any row is bound.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.home.ScheduleItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SchedulesAdapter extends RecyclerView.Adapter<SchedulesViewHolder> {

    private final Context context;
    private final List<ScheduleItem> items;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * The component injection must stay in the constructor: onBindViewHolder dereferences
     * imageWrapper and moduleMediator, which are null until inject runs.
     */
    public SchedulesAdapter(Context context, List<ScheduleItem> items) {
        this.items = items;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it and items.get
        // cannot be reached on null.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(SchedulesViewHolder holder, int position) {
        ScheduleItem item = items.get(position);
        // Fill data.
        holder.scheduleTitleTitleTextView.setText(item.getTitle());

        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            // Padding is reset because a recycled holder may still carry the padding set by the
            // placeholder branch below.
            holder.iconImageView.setPadding(0, 0, 0, 0);
            imageWrapper.loadSvg(holder.iconImageView, item.getLogo());
        } else {
            holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.space_extra_small);
            holder.iconImageView.setPadding(padding, padding, padding, padding);
        }

        holder.itemView.setOnClickListener(v -> {
            // Open course.
            Bundle bundle = new Bundle();

            Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            // The numeric id becomes the course uid, e.g. id 42 gives uid "42", which is also the
            // value later put under arg_course_uid.
            course.setUId(String.valueOf(item.getId()));

            // try-with-resources closes this Realm instance, and the transaction has finished
            // before the mediator is asked to open the course.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> Course.updateCourse(course));
            }

            bundle.putString("arg_course_uid", course.getUId());

            moduleMediator.openCourse(bundle);
        });
    }

    @Override
    public SchedulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_schedule, parent, false);
        return new SchedulesViewHolder(inflate);
    }

}
